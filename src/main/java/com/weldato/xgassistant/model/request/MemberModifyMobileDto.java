/*
 * Request body for changing a member's mobile number, sent as two number-and-code pairs: oldMobile
 * with oldValidateCode, and reMobile with reValidateCode.
 */
package com.weldato.xgassistant.model.request;

public class MemberModifyMobileDto {
    /**
     * All four fields are Strings, so leading zeros and symbols in the numbers or codes are kept
     * exactly as typed.
     */
    private String oldMobile;
    private String oldValidateCode;
    private String reMobile;
    private String reValidateCode;

    public String getOldMobile() {
        return oldMobile;
    }

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    public String getOldValidateCode() {
        return oldValidateCode;
    }

    public void setOldValidateCode(String oldValidateCode) {
        this.oldValidateCode = oldValidateCode;
    }

    public String getReMobile() {
        return reMobile;
    }

    public void setReMobile(String reMobile) {
        this.reMobile = reMobile;
    }

    public String getReValidateCode() {
        return reValidateCode;
    }

    public void setReValidateCode(String reValidateCode) {
        this.reValidateCode = reValidateCode;
    }
}
