/*
 * Holds one chart point for a platform: a platform id, a turnover figure, an annual revenue rate
 * and the settlement date as text, each with a setter and getter.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class PlatformChartDataDto {

    private int id;

    private int investPlatformId;
    /**
     * The two yes-prefixed figures are separate doubles that default to 0.0.
     */
    private double yesTurnover;
    private double yesAnnualRevenueRate;
    /**
     * Stored as text, so dates are not parsed, and the class does not order points by date.
     */
    private String settlementDate;

    public PlatformChartDataDto() {
        Class<Hack> c = Hack.class;
    }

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
