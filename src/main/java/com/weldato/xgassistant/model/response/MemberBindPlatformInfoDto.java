/*
 * Describes one platform entry for a member: a numeric platform id, a logo URL, full and
 * abbreviated names, and a bound flag, each stored and returned as given.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class MemberBindPlatformInfoDto {

    private int platformId;
    private String logoUrl;
    private String platformName;
    private String simpleNameAbbreviation;
    /**
     * Defaults to false; the accessors are named setIsBind and isIsBind, so JavaBeans-style
     * introspection sees the property as isBind rather than bind.
     */
    private boolean isBind;

    public MemberBindPlatformInfoDto() {
        Class<Hack> c = Hack.class;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
        this.simpleNameAbbreviation = simpleNameAbbreviation;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSimpleNameAbbreviation() {
        return simpleNameAbbreviation;
    }

    public boolean isIsBind() {
        return isBind;
    }
}
