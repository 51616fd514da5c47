/*
 * Carries one settlement record of a current product as bound from JSON, each field mapped by its
 * @JsonProperty key, with nothing but assignment between setters and getters. The rates and
 * perMillionProfit are doubles stored exactly as received; nothing here rounds or derives them.
 */
package com.weldato.xgassistant.dto.response;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 活期期投结算史
 */
public class CurrentProductSettlementDto {

    @JsonProperty("id")
    private int id;
    /**
     * This is a java.util.Date rather than a string, so Jackson converts it, and with default
     * settings a Date is written as epoch milliseconds unless the mapper is configured otherwise.
     */
    @JsonProperty("settlementDate")
    private Date settlementDate;
    @JsonProperty("investPlatformId")
    private int investPlatformId;
    @JsonProperty("seriesId")
    private int seriesId;
    @JsonProperty("creditCurrentProductId")
    private int creditCurrentProductId;
    @JsonProperty("annualRevenueRate")
    private double annualRevenueRate;
    @JsonProperty("compoundAnnualRevenueRate")
    private double compoundAnnualRevenueRate;
    @JsonProperty("perMillionProfit")
    private double perMillionProfit;
    /**
     * A primitive boolean, so an absent isCopy key reads as false.
     */
    @JsonProperty("isCopy")
    private boolean isCopy;

    public void setId(int id) {
        this.id = id;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setInvestPlatformId(int investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setCreditCurrentProductId(int creditCurrentProductId) {
        this.creditCurrentProductId = creditCurrentProductId;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setCompoundAnnualRevenueRate(double compoundAnnualRevenueRate) {
        this.compoundAnnualRevenueRate = compoundAnnualRevenueRate;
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

    public Date getSettlementDate() {
        return settlementDate;
    }

    public int getInvestPlatformId() {
        return investPlatformId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public int getCreditCurrentProductId() {
        return creditCurrentProductId;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public double getCompoundAnnualRevenueRate() {
        return compoundAnnualRevenueRate;
    }

    public double getPerMillionProfit() {
        return perMillionProfit;
    }

    /**
     * The name isIsCopy follows the bean rule for primitive boolean getters, so the exposed
     * property is isCopy, matching the key and setIsCopy.
     */
    public boolean isIsCopy() {
        return isCopy;
    }
}
