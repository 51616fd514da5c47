/*
 * Holds totals of remaining holding capital and interest, together with one
 * InvestProductOverviewDto per platform, all decoded by Jackson from the keys in the annotations.
 * The class is neither Parcelable nor Serializable; only its list elements are Parcelable. The
 * totals are primitives and read 0.0 when missing, while the list stays null.
 */
package com.weldato.xgassistant.dto.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestProductOverviewInfoDto {

    @JsonProperty("remainHoldingCaptial")
    private double remainHoldingCaptial;
    @JsonProperty("remainHoldingInterest")
    private double remainHoldingInterest;
    /**
     * Element order follows the JSON array, and the getter returns this same list reference, so
     * edits through it change this object.
     */
    @JsonProperty("investProductOverviewInfoList")
    private List<InvestProductOverviewDto> investProductOverviewInfoList;

    public double getRemainHoldingCaptial() {
        return remainHoldingCaptial;
    }

    public void setRemainHoldingCaptial(double remainHoldingCaptial) {
        this.remainHoldingCaptial = remainHoldingCaptial;
    }

    public double getRemainHoldingInterest() {
        return remainHoldingInterest;
    }

    public void setRemainHoldingInterest(double remainHoldingInterest) {
        this.remainHoldingInterest = remainHoldingInterest;
    }

    public List<InvestProductOverviewDto> getInvestProductOverviewInfoList() {
        return investProductOverviewInfoList;
    }

    public void setInvestProductOverviewInfoList(List<InvestProductOverviewDto> investProductOverviewInfoList) {
        this.investProductOverviewInfoList = investProductOverviewInfoList;
    }

}
