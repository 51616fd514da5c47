/*
 * Callback that reports whether a login check found the user logged in.
 */
package com.weldato.xgassistant.interfacecallback;

public interface  IIsLogin {
    public void onLogin(boolean isLogin);
}
