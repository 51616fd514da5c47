/*
 * Carries one sign-out flag, fixed by the constructor's argument and changeable afterwards through
 * setIsSignOut.
 */
package com.weldato.xgassistant.common.eventbus;

public class SignOutEvent {
    public SignOutEvent(boolean isSignOut){
        this.isSignOut = isSignOut;
    }

    private boolean isSignOut;

    public boolean isSignOut() {
        return isSignOut;
    }

    public void setIsSignOut(boolean isSignOut) {
        this.isSignOut = isSignOut;
    }

}
