/*
 * Carries the values of a third-party login request: an open identifier, a login type code, a
 * mobile client id, a device type code and a device token. They are set together through the
 * five-argument constructor or one at a time through the setters.
 */
package com.weldato.xgassistant.dto.baseentity;

public class XGThirdLoginDto {
    private String OpenId;
    private int LoginType;
    private String MobileClientId;
    private int DeviceType;
    private String DeviceToken;

    /**
     * The no-argument constructor leaves both int codes at 0 and all three strings null until
     * setters run, so a half-filled instance still reads without error.
     */
    public XGThirdLoginDto() {}

    public XGThirdLoginDto(String openId, int loginType, String mobileClientId, int deviceType, String deviceToken) {
        OpenId = openId;
        LoginType = loginType;
        MobileClientId = mobileClientId;
        DeviceType = deviceType;
        DeviceToken = deviceToken;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public String getMobileClientId() {
        return MobileClientId;
    }

    public void setMobileClientId(String mobileClientId) {
        MobileClientId = mobileClientId;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }
}
