/*
 * Describes one settlement record for a monetary product: a record id, the settlement date as
 * text, ids linking it to a platform, a series and a product, an annual revenue rate, a
 * per-million profit and a copy flag. All values pass through plain setters and getters without
 * validation.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class MonetaryProductSettlementDto {

    private int id;
    /**
     * Kept as a String, so the date is neither parsed nor checked here.
     */
    private String settlementDate;
    private int investPlatformId;
    private int seriesId;
    private int monetaryProductId;
    private double annualRevenueRate;
    /**
     * The two rate figures are independent fields; setting one never updates the other.
     */
    private double perMillionProfit;
    /**
     * Defaults to false; its accessors are setIsCopy and isIsCopy.
     */
    private boolean isCopy;

    public MonetaryProductSettlementDto() {
        Class<Hack> c = Hack.class;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setInvestPlatformId(int investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setMonetaryProductId(int monetaryProductId) {
        this.monetaryProductId = monetaryProductId;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setPerMillionProfit(double perMillionProfit) {
        this.perMillionProfit = perMillionProfit;
    }

    public void setIsCopy(boolean isCopy) {
        this.isCopy = isCopy;
    }

    public int getId() {
        return id;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public int getInvestPlatformId() {
        return investPlatformId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public int getMonetaryProductId() {
        return monetaryProductId;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public double getPerMillionProfit() {
        return perMillionProfit;
    }

    public boolean isIsCopy() {
        return isCopy;
    }
}
