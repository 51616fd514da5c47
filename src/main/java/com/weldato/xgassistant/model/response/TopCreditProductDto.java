/*
 * Holds one credit product record as plain mutable state, built empty through the public
 * no-argument constructor and then filled one field at a time through setters. No setter checks or
 * converts its argument, so each getter returns exactly the last value set. A field that was never
 * set reads as 0, 0.0 or null. No equals or hashCode is declared, so two instances holding the
 * same values are still unequal under equals.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class TopCreditProductDto {

    private int id;
    private String productName;
    private String productCode;
    private int investPlatformId;
    private String platformLogoUrl;
    private int creditSeriesId;
    private int interestPaymentType;
    private String alias;
    /**
     * The class stores this rate separately from the basic and reward rates and never derives one
     * from the others. A caller that changes one of the three must set the others itself if they
     * are meant to agree.
     */
    private double annualRevenueRate;
    private double basicAnnualRevenueRate;
    private double rewardAnnualRevenueRate;
    /**
     * The month and day loan lives are independent fields, and neither setter updates the other. A
     * product given only a month count still reports 0 days.
     */
    private int loanLifeByMonth;
    private int loanLifeByDay;
    private int periodStandardDay;
    private String productUrl;
    /**
     * This is an int code with no check against allowed values. The same holds for
     * interestPaymentType and guarantorType, so any int is accepted and returned unchanged.
     */
    private int onlineState;
    /**
     * Kept as text and never parsed, so the value comes back in whatever format the caller stored.
     */
    private String publishDate;
    private double scale;
    /**
     * An int, so it holds at most 2147483647. A larger total has to be narrowed before it can be
     * stored, while scale is a double and takes fractional values.
     */
    private int totalInvestment;
    private int guarantorType;
    /**
     * A String, unlike the int guarantorType, so the two guarantee fields cannot be compared
     * without converting one of them.
     */
    private String guaranteeFormType;

    public TopCreditProductDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    public void setPlatformLogoUrl(String platformLogoUrl) {
        this.platformLogoUrl = platformLogoUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setInvestPlatformId(int investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public void setCreditSeriesId(int creditSeriesId) {
        this.creditSeriesId = creditSeriesId;
    }


    public void setInterestPaymentType(int interestPaymentType) {
        this.interestPaymentType = interestPaymentType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {

        this.annualRevenueRate = annualRevenueRate;
    }

    public void setBasicAnnualRevenueRate(double basicAnnualRevenueRate) {
        this.basicAnnualRevenueRate = basicAnnualRevenueRate;
    }

    public void setRewardAnnualRevenueRate(double rewardAnnualRevenueRate) {
        this.rewardAnnualRevenueRate = rewardAnnualRevenueRate;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public void setPeriodStandardDay(int periodStandardDay) {
        this.periodStandardDay = periodStandardDay;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setTotalInvestment(int totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public void setGuarantorType(int guarantorType) {
        this.guarantorType = guarantorType;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setGuaranteeFormType(String guaranteeFormType) {
        this.guaranteeFormType = guaranteeFormType;
    }

    public String getPlatformLogoUrl() {
        return platformLogoUrl;
    }

    public int getId() {
        return id;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public int getInvestPlatformId() {
        return investPlatformId;
    }

    public int getCreditSeriesId() {
        return creditSeriesId;
    }

    public int getInterestPaymentType() {
        return interestPaymentType;
    }

    public String getAlias() {
        return alias;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public double getBasicAnnualRevenueRate() {
        return basicAnnualRevenueRate;
    }

    public double getRewardAnnualRevenueRate() {
        return rewardAnnualRevenueRate;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public int getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public int getPeriodStandardDay() {
        return periodStandardDay;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public double getScale() {
        return scale;
    }

    public int getTotalInvestment() {
        return totalInvestment;
    }

    public int getGuarantorType() {
        return guarantorType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getGuaranteeFormType() {
        return guaranteeFormType;
    }
}
