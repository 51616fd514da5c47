/*
 * Carries a member's login result: a numeric member id, user name, mobile number and two key
 * strings, each set and read through plain accessors. Because the class is Serializable, all five
 * fields are included when an instance is serialized.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class MemberLoginInfoDto implements Serializable {


    private int memberId;
    private String userName;
    private String mobile;
    /**
     * Both key strings are null until set and are stored exactly as passed, with no trimming or
     * checks.
     */
    private String accessKey;
    private String securityKey;

    public MemberLoginInfoDto() {
        Class<Hack> c = Hack.class;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecurityKey() {
        return securityKey;
    }
}
