/*
 * Carries one login flag, passed to the constructor and later readable through isLoginEvent or
 * replaceable through its setter.
 */
package com.weldato.xgassistant.common.eventbus;

public class IsLoginEvent {
    public IsLoginEvent(boolean isloginevent){
        this.isLoginEvent =isloginevent;
    }

    private boolean isLoginEvent;

    public boolean isLoginEvent() {
        return isLoginEvent;
    }

    public void setIsLoginEvent(boolean isLoginEvent) {
        this.isLoginEvent = isLoginEvent;
    }
}
