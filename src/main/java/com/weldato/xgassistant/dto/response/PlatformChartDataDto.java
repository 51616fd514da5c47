/*
 * Holds one point of a platform chart: the platform id, a settlement date kept as text, and the
 * yesTurnover and yesAnnualRevenueRate values, all bound from JSON by Jackson. The doubles default
 * to 0.0 when their keys are absent.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 投资平台
 *
 */
public class PlatformChartDataDto {

    /**
     * This field has no getter or setter, so only Jackson can fill it, through the annotation on
     * the private field; Java code cannot read it.
     */
    @JsonProperty("id")
    private int id;
    @JsonProperty("investPlatformId")
    private int investPlatformId;
    /**
     * A String rather than a Date, so it is passed through unparsed and any ordering by date must
     * parse it first.
     */
    @JsonProperty("settlementDate")
    private String settlementDate;
    @JsonProperty("yesAnnualRevenueRate")
    private double yesAnnualRevenueRate;
    @JsonProperty("yesTurnover")
    private double yesTurnover;

    public String getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public int getInvestPlatformId() {
        return investPlatformId;
    }

    public void setInvestPlatformId(int investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public double getYesTurnover() {
        return yesTurnover;
    }

    public void setYesTurnover(double yesTurnover) {
        this.yesTurnover = yesTurnover;
    }

    public double getYesAnnualRevenueRate() {
        return yesAnnualRevenueRate;
    }

    public void setYesAnnualRevenueRate(double yesAnnualRevenueRate) {
        this.yesAnnualRevenueRate = yesAnnualRevenueRate;
    }
}
