package com.weldato.xgassistant.model.request;

/**
 * Login through a third-party account: its type and open id.
 */
public class MemberThirdLoginDto {
    /**
     * openId identifies an account only together with its loginType; both start null.
     */
    private String loginType;
    private String openId;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
