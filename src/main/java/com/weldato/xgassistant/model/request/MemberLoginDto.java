/*
 * Mutable bean with the mobile number and password for a login request; both fields are null until
 * their setters are called.
 */
package com.weldato.xgassistant.model.request;

/**
 * Login request: mobile and password.
 */
public class MemberLoginDto {
    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
