/*
 * Describes the monitoring status of one monetary platform using the same eight JSON keys as
 * CreditPlatformMonitorDto, in a different field order. Because Jackson 1.x binds each field by
 * its annotated key, the order of the fields does not change which key fills which field.
 */
package com.weldato.xgassistant.dto.market;

import org.codehaus.jackson.annotate.JsonProperty;

public class MonetaryPlatformMonitorDto {
    @JsonProperty("PlatformId")
    private int PlatformId;
    @JsonProperty("PlatformCode")
    private String PlatformCode;
    @JsonProperty("PlatformName")
    private String PlatformName;
    @JsonProperty("Abbreviation")
    private String Abbreviation;
    /**
     * The last-read and highest message ids are two plain ints that are 0 when their keys are
     * missing. This class does not compare them.
     */
    @JsonProperty("LastReadMessageId")
    private int LastReadMessageId;
    /**
     * The key is spelled with a capital ID, and Jackson matches keys case-sensitively by default,
     * so the JSON must use this exact spelling.
     */
    @JsonProperty("PlatformMessageMaxID")
    private int PlatformMessageMaxID;
    @JsonProperty("MonitorState")
    private int MonitorState;
    @JsonProperty("MonitorContentType")
    private int MonitorContentType;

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

    public String getPlatformName() {
        return PlatformName;
    }

    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public int getLastReadMessageId() {
        return LastReadMessageId;
    }

    public void setLastReadMessageId(int lastReadMessageId) {
        LastReadMessageId = lastReadMessageId;
    }

    public int getPlatformMessageMaxID() {
        return PlatformMessageMaxID;
    }

    public void setPlatformMessageMaxID(int platformMessageMaxID) {
        PlatformMessageMaxID = platformMessageMaxID;
    }

    public int getMonitorState() {
        return MonitorState;
    }

    public void setMonitorState(int monitorState) {
        MonitorState = monitorState;
    }

    public int getMonitorContentType() {
        return MonitorContentType;
    }

    public void setMonitorContentType(int monitorContentType) {
        MonitorContentType = monitorContentType;
    }
}
