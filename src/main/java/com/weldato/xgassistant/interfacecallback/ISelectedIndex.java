/*
 * Callback that reports a selected position as an int index.
 */
package com.weldato.xgassistant.interfacecallback;

public interface ISelectedIndex {
    void onSelectedIndex(int k);
}
