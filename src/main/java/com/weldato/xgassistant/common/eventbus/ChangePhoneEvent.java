/*
 * Carries one phone number string, taken unchecked at construction and replaceable later through
 * its setter.
 */
package com.weldato.xgassistant.common.eventbus;

public class ChangePhoneEvent {
    private String phone;
    public ChangePhoneEvent(String phone){
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
