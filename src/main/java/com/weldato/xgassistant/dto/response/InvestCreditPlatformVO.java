/*
 * Describes a credit platform offered to investing users, bound from JSON by @JsonProperty keys.
 * Unlike the primitive fields in the neighbouring DTOs, platformId and isCustomize are wrappers,
 * so an absent key leaves null rather than 0 or false, and callers that unbox them must check for
 * null first.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 投资用户用的信用类平台
 */
public class InvestCreditPlatformVO implements Serializable{

    @JsonProperty("platformId")
    private Integer platformId;

    @JsonProperty("isCustomize")
    private Boolean isCustomize;

    @JsonProperty("platformName")
    private String platformName;

    @JsonProperty("simpleNameAbbreviation")
    private String simpleNameAbbreviation;

    @JsonProperty("logoUrl")
    private String logoUrl;

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    /**
     * Keeps the get prefix because the bean is prefix applies only to primitive boolean; the
     * exposed property is therefore isCustomize, the same as the key.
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
