/*
 * Mutable bean with the same three fields as the reset request, used for registration; each field
 * is null until it is set.
 */
package com.weldato.xgassistant.model.request;

/**
 * Register request: mobile, password and the validate code sent by SMS.
 */
public class MemberRegisterDto {
    private String mobile;
    private String password;
    /**
     * validateCode is held as text, so any leading zeros in the code are kept.
     */
    private String validateCode;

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

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
