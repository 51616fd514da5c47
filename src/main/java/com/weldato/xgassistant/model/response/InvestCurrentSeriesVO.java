/*
 * Describes one current series entry: its id, a customized flag, its name, a short abbreviation
 * and a logo URL, each with a getter and setter. It implements Serializable and has no logic, so
 * values read back exactly as set.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class InvestCurrentSeriesVO implements Serializable {
    private Integer currentSeriesId;

    /**
     * A boxed Boolean that is null when not set, so code that unboxes it must handle that case
     * first.
     */
    private Boolean isCustomize;

    private String seriesName;

    private String simpleNameAbbreviation;

    private String logoUrl;

    /**
     * No field is set here, so all five fields start as null.
     */
    public InvestCurrentSeriesVO() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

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
