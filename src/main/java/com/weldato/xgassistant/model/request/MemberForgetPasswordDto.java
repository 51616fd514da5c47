/*
 * Mutable bean for a password reset; all three fields start null and are filled through the
 * setters before sending.
 */
package com.weldato.xgassistant.model.request;

/**
 * Password reset request: mobile, new password and the validate code sent by SMS.
 */
public class MemberForgetPasswordDto {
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
