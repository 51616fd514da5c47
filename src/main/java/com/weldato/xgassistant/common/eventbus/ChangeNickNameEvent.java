/*
 * Carries one new nickname string, set at construction and changeable through its setter; null is
 * accepted.
 */
package com.weldato.xgassistant.common.eventbus;

public class ChangeNickNameEvent {
    private String name;
    public ChangeNickNameEvent(String username){
        this.name = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
