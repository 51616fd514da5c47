/*
 * Callback that delivers the selected platform as an untyped object.
 */
package com.weldato.xgassistant.interfacecallback;

public interface ISelectedPlatform {
    public void onSelectedPlatform(Object object);
}
