/*
 * Carries one monetary-series entry decoded from JSON: an id, a name, an abbreviation and a logo
 * address, each taken from the key in its annotation. Declaring some fields after the first
 * accessors has no effect on Java or Jackson. Every field is a reference type that is left null
 * when its key is missing.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestMonetarySeriesVO implements Serializable {

    /**
     * Integer, so an absent id decodes as null, not 0.
     */
    @JsonProperty("monetarySeriesId")
    private Integer monetarySeriesId;

    @JsonProperty("seriesName")
    private String seriesName;

    public Integer getMonetarySeriesId() {
        return monetarySeriesId;
    }

    public void setMonetarySeriesId(Integer monetarySeriesId) {
        this.monetarySeriesId = monetarySeriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Decoded by the same annotation mechanism as the fields above, even though it is declared
     * after the methods.
     */
    @JsonProperty("simpleNameAbbreviation")
    private String simpleNameAbbreviation;
    @JsonProperty("logoUrl")
    private String logoUrl;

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
