/*
 * Describes the monitoring status of one credit platform: its id, name, code and abbreviation, an
 * integer monitor state and content type, and two message ids. Jackson 1.x fills each field from
 * the capitalized JSON key named in its annotation, and the class only stores and returns the
 * values.
 */
package com.weldato.xgassistant.dto.market;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditPlatformMonitorDto {
    @JsonProperty("PlatformId")
    private int PlatformId;
    @JsonProperty("PlatformName")
    private String PlatformName;
    @JsonProperty("PlatformCode")
    private String PlatformCode;
    @JsonProperty("Abbreviation")
    private String Abbreviation;
    @JsonProperty("MonitorState")
    private int MonitorState;
    /**
     * LastReadMessageId and PlatformMessageMaxID are stored side by side but are not compared in
     * this class. Each is 0 when its key is missing from the JSON.
     */
    @JsonProperty("LastReadMessageId")
    private int LastReadMessageId;
    /**
     * This key spells ID in capitals, unlike LastReadMessageId. Jackson matches keys
     * case-sensitively by default, so the JSON must use exactly this spelling or the field stays
     * 0.
     */
    @JsonProperty("PlatformMessageMaxID")
    private int PlatformMessageMaxID;
    @JsonProperty("MonitorContentType")
    private int MonitorContentType;

    public int getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(int platformId) {
        PlatformId = platformId;
    }

    public String getPlatformName() {
        return PlatformName;
    }

    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }

    public String getPlatformCode() {
        return PlatformCode;
    }

    public void setPlatformCode(String platformCode) {
        PlatformCode = platformCode;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public int getMonitorState() {
        return MonitorState;
    }

    public void setMonitorState(int monitorState) {
        MonitorState = monitorState;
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

    public int getMonitorContentType() {
        return MonitorContentType;
    }

    public void setMonitorContentType(int monitorContentType) {
        MonitorContentType = monitorContentType;
    }
}
