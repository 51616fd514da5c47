/*
 * Carries one current-series entry (id, name, abbreviation, logo address and customize flag) as
 * decoded from JSON by the Jackson field annotations. The getters and setters only read and
 * replace fields. Every field is a reference type that stays null when its key is missing.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestCurrentSeriesVO implements Serializable {

    @JsonProperty("currentSeriesId")
    private Integer currentSeriesId;
    @JsonProperty("seriesName")
    private String seriesName;
    @JsonProperty("simpleNameAbbreviation")
    private String simpleNameAbbreviation;
    @JsonProperty("logoUrl")
    private String logoUrl;
    /**
     * Boolean, not boolean, so a missing key leaves null rather than false, and unboxing it then
     * fails.
     */
    @JsonProperty("isCustomize")
    private Boolean isCustomize;

    public Integer getCurrentSeriesId() {
        return currentSeriesId;
    }

    public void setCurrentSeriesId(Integer currentSeriesId) {
        this.currentSeriesId = currentSeriesId;
    }


    public Boolean getIsCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(Boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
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
