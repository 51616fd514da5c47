/*
 * String codes for the purpose of a captcha request: register, change, bind, old mobile check or
 * forgotten password.
 */
package com.weldato.xgassistant.common.type;

public class RequestCaptchaType {
    public static final String Register = "REGISTER";
    public static final String Change = "CHANGE";
    public static final String Bind = "BIND";
    public static final String OldMobileCheck = "OLDMOBILECHECK";
    public static final String ForgetPassword = "FORGETPASSWORD";
}
