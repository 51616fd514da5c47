/*
 * Identity and names of one monetary platform as decoded by Jackson 1.x: a numeric id, a code, a
 * name and its abbreviation. Accessors copy values unchanged, and each field stays at its Java
 * default when its key is missing.
 */
package com.weldato.xgassistant.dto.baseentity;

import org.codehaus.jackson.annotate.JsonProperty;

public class MonetaryPlatformDto {
    /**
     * The key is PlatformID with a capital D, while CreditPlatformSumDto reads PlatformId. Jackson
     * matches keys by exact case, so a mismatch leaves this at 0.
     */
    @JsonProperty("PlatformID")
    private int PlatformID;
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

    public int getPlatformID() {
        return PlatformID;
    }

    public void setPlatformID(int platformID) {
        PlatformID = platformID;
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
