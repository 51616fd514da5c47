/*
 * Jackson-mapped record of one settlement entry for a monetary product. It holds an annual revenue
 * rate and a per-million profit as doubles, the ids that link it to a product, a platform and a
 * series, a copy flag, and the settlement date. Every accessor reads or writes its field directly,
 * with no check or conversion, so values stay exactly as the JSON gave them. Primitive fields fall
 * back to 0, 0.0 or false when their keys are absent.
 */
package com.weldato.xgassistant.dto.response;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MonetaryProductSettlementDto {

    @JsonProperty("annualRevenueRate")
    private double annualRevenueRate;
    @JsonProperty("id")
    private int id;
    @JsonProperty("investPlatformId")
    private int investPlatformId;
    /**
     * The annotation keeps the JSON key as isCopy, so it agrees with the bean property that the
     * getter isIsCopy produces.
     */
    @JsonProperty("isCopy")
    private boolean isCopy;
    @JsonProperty("monetaryProductId")
    private int monetaryProductId;
    @JsonProperty("perMillionProfit")
    private double perMillionProfit;
    @JsonProperty("seriesId")
    private int seriesId;
    /**
     * No date format is declared here, so Jackson's default Date handling parses and writes this
     * value.
     */
    @JsonProperty("settlementDate")
    private Date settlementDate;

    public void setId(int id) {
        this.id = id;
    }

    public void setInvestPlatformId(int investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setPerMillionProfit(double perMillionProfit) {
        this.perMillionProfit = perMillionProfit;
    }

    public void setMonetaryProductId(int monetaryProductId) {
        this.monetaryProductId = monetaryProductId;
    }

    public void setIsCopy(boolean isCopy) {
        this.isCopy = isCopy;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getId() {
        return id;
    }

    public int getInvestPlatformId() {
        return investPlatformId;
    }

    public Date getSettlementDate() {
        return settlementDate;
    }

    public double getPerMillionProfit() {
        return perMillionProfit;
    }

    public int getMonetaryProductId() {
        return monetaryProductId;
    }

    /**
     * The doubled prefix is what makes bean introspection derive the property name isCopy, which
     * matches the annotated key.
     */
    public boolean isIsCopy() {
        return isCopy;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public int getSeriesId() {
        return seriesId;
    }
}
