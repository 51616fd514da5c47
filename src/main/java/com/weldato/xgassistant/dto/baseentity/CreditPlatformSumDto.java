/*
 * Short form of a credit platform decoded by Jackson 1.x. It carries the same PlatformCode,
 * SimpleName and SimpleNameAbbreviation keys as CreditPlatformDto, but reads its numeric id from
 * PlatformId rather than DbId. Only identity and names are held here.
 */
package com.weldato.xgassistant.dto.baseentity;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditPlatformSumDto {
    /**
     * Primitive int, so it stays 0 when the PlatformId key is absent.
     */
    @JsonProperty("PlatformId")
    private int PlatformId;

    @JsonProperty("PlatformCode")
    private String PlatformCode;

    /**
     * 平台名称
     **/
    @JsonProperty("SimpleName")
    private String SimpleName;

    /**
     * 平台简称
     **/
    @JsonProperty("SimpleNameAbbreviation")
    private String SimpleNameAbbreviation;

    public int getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(int platformId) {
        PlatformId = platformId;
    }

    public String getPlatformCode() {
        return PlatformCode;
    }

    public void setPlatformCode(String platformCode) {
        PlatformCode = platformCode;
    }

    public String getSimpleName() {
        return SimpleName;
    }

    public void setSimpleName(String simpleName) {
        SimpleName = simpleName;
    }

    public String getSimpleNameAbbreviation() {
        return SimpleNameAbbreviation;
    }

    public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
        SimpleNameAbbreviation = simpleNameAbbreviation;
    }
}
