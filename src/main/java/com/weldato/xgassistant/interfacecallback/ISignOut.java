/*
 * Callback that reports whether a sign-out took place.
 */
package com.weldato.xgassistant.interfacecallback;

public interface ISignOut {
    public void onSignOut(boolean isSignOut);
}
