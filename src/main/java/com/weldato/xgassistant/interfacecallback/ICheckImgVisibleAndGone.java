/*
 * Single-method callback that reports an integer status to its listener.
 */
package com.weldato.xgassistant.interfacecallback;

public interface ICheckImgVisibleAndGone {
    void onStatus(int status);
}
