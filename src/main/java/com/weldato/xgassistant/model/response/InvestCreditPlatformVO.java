/*
 * Describes one credit platform with its id, customization flag, name, short name and logo
 * address, each accessed through plain getters and setters. platformId and isCustomize use wrapper
 * types, so unlike the primitive fields in sibling beans they start as null and can mean "not
 * supplied". Unboxing either into int or boolean without a null check throws NullPointerException.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

/**
 * Description:信贷平台
 */
public class InvestCreditPlatformVO implements Serializable {

    /**
     * 平台Id
     */
    private Integer platformId;
    /**
     * 是否定制平台
     */
    private Boolean isCustomize;
    /**
     * 平台名称
     */
    private String platformName;

    /**
     * The short name is stored as given and is not derived from platformName here.
     */
    private String simpleNameAbbreviation;

    /**
     * logo图片
     */
    private String logoUrl;

    /**
     * The constructor sets nothing, so all five fields start as null.
     */
    public InvestCreditPlatformVO() {
        Class<Hack> c = Hack.class;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    /**
     * Because the getter uses the get prefix on a Boolean, JavaBean introspection reports a
     * property named isCustomize, and the getter may return null.
     */
    public Boolean getIsCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(Boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getSimpleNameAbbreviation() {
        return simpleNameAbbreviation;
    }

    public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
        this.simpleNameAbbreviation = simpleNameAbbreviation;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
