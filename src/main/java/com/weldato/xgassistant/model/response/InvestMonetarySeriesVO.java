/*
 * Describes one monetary series entry: its id, name, short abbreviation and logo URL, each with a
 * getter and setter and no logic. It implements Serializable, and every field is an object type,
 * so all four read null until set.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

/**
 * 返回对象
 */
public class InvestMonetarySeriesVO implements Serializable {

    /**
     * An Integer rather than an int, so a missing id is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer monetarySeriesId;

    private String seriesName;

    private String simpleNameAbbreviation;

    private String logoUrl;

    public InvestMonetarySeriesVO() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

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
