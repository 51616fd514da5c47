/*
 * Carries a member's summary numbers decoded from JSON. The key remainHoldingInvestment is mapped
 * to the field TotalAssets, while annualRevenueRate and yesterdayProfit keep their own names. All
 * three are primitive doubles, so missing keys read as 0.0.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class MemberInvestInfo {

    /**
     * The annotations, not these capitalised field names, decide the JSON keys.
     */
    @JsonProperty("remainHoldingInvestment")
    private double TotalAssets;

    @JsonProperty("annualRevenueRate")
    private double AnnualRevenueRate;

    @JsonProperty("yesterdayProfit")
    private double YesterdayProfit;

    public double getTotalAssets() {
        return TotalAssets;
    }

    public void setTotalAssets(double totalAssets) {
        TotalAssets = totalAssets;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }

    public double getYesterdayProfit() {
        return YesterdayProfit;
    }

    public void setYesterdayProfit(double yesterdayProfit) {
        YesterdayProfit = yesterdayProfit;
    }

}
