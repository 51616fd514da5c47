/*
 * Holds the summary of one credit product as Jackson 1.x decodes it from JSON. Each private field
 * is bound to the key named in its @JsonProperty and is exposed through plain setters and getters.
 * Nothing is computed: rates, loan lengths, codes and counts sit side by side exactly as received,
 * and dates stay strings. Implementing Serializable lets a record pass through Java object
 * serialization.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class CreditProductNewestSummeryDto implements Serializable {

	/**
	 * addTime and publishDate are kept as unparsed strings, so a badly formed date only shows up
	 * where a caller tries to parse it.
	 */
	@JsonProperty("addTime")
	private String addTime;
	@JsonProperty("alias")
	private String alias;
	/**
	 * annualRevenueRate, basicAnnualRevenueRate and rewardAnnualRevenueRate are three independent
	 * doubles. No code here adds basic and reward or checks them against annualRevenueRate, so the
	 * three can disagree if the JSON does.
	 */
	@JsonProperty("annualRevenueRate")
	private double annualRevenueRate;
	@JsonProperty("basicAnnualRevenueRate")
	private double basicAnnualRevenueRate;
	@JsonProperty("creditSeriesId")
	private int creditSeriesId;
	/**
	 * guaranteeFormType is a String while guarantorType is an int; each is bound to its own key
	 * and they are not checked against each other.
	 */
	@JsonProperty("guaranteeFormType")
	private String guaranteeFormType;
	@JsonProperty("guarantorType")
	private int guarantorType;
	@JsonProperty("id")
	private int id;
	/**
	 * interestPaymentType, guarantorType and onlineState are plain ints with no enum or range
	 * check, so any integer from the JSON is accepted and a missing key gives 0.
	 */
	@JsonProperty("interestPaymentType")
	private int interestPaymentType;
	@JsonProperty("investPlatformId")
	private int investPlatformId;
	/**
	 * setIsDelete and isIsDelete both map to the bean name "isDelete", which matches this
	 * annotation.
	 */
	@JsonProperty("isDelete")
	private boolean isDelete;
	/**
	 * loanLifeByDay, loanLifeByMonth and periodStandardDay are separate ints, and none is derived
	 * from another. For example, JSON carrying 90 days and 0 months keeps exactly 90 and 0.
	 */
	@JsonProperty("loanLifeByDay")
	private int loanLifeByDay;
	@JsonProperty("loanLifeByMonth")
	private int loanLifeByMonth;
	/**
	 * The three manualUpdate flags are independent booleans, each false when its key is absent.
	 */
	@JsonProperty("manualUpdate4GFlag")
	private boolean manualUpdate4GFlag;
	@JsonProperty("manualUpdate4SFlag")
	private boolean manualUpdate4SFlag;
	@JsonProperty("manualUpdate4TFlag")
	private boolean manualUpdate4TFlag;
	@JsonProperty("numberCount")
	private int numberCount;
	@JsonProperty("onlineState")
	private int onlineState;
	@JsonProperty("periodStandardDay")
	private int periodStandardDay;
	@JsonProperty("productCode")
	private String productCode;
	@JsonProperty("productName")
	private String productName;
	@JsonProperty("productUrl")
	private String productUrl;
	@JsonProperty("publishDate")
	private String publishDate;
	@JsonProperty("rewardAnnualRevenueRate")
	private double rewardAnnualRevenueRate;
    /**
     * scale is a double, while totalInvestment is an int and so can hold at most 2147483647.
     */
    @JsonProperty("scale")
    private double scale;
    @JsonProperty("totalInvestment")
    private int totalInvestment;

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setCreditSeriesId(int creditSeriesId) {
        this.creditSeriesId = creditSeriesId;
    }

    public void setTotalInvestment(int totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public void setManualUpdate4GFlag(boolean manualUpdate4GFlag) {
        this.manualUpdate4GFlag = manualUpdate4GFlag;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setRewardAnnualRevenueRate(double rewardAnnualRevenueRate) {
        this.rewardAnnualRevenueRate = rewardAnnualRevenueRate;
    }

    public void setInvestPlatformId(int investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public void setInterestPaymentType(int interestPaymentType) {
        this.interestPaymentType = interestPaymentType;
    }

    public void setPeriodStandardDay(int periodStandardDay) {
        this.periodStandardDay = periodStandardDay;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setManualUpdate4TFlag(boolean manualUpdate4TFlag) {
        this.manualUpdate4TFlag = manualUpdate4TFlag;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setGuarantorType(int guarantorType) {
        this.guarantorType = guarantorType;
    }

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
    }

    public void setBasicAnnualRevenueRate(double basicAnnualRevenueRate) {
        this.basicAnnualRevenueRate = basicAnnualRevenueRate;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setManualUpdate4SFlag(boolean manualUpdate4SFlag) {
        this.manualUpdate4SFlag = manualUpdate4SFlag;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setGuaranteeFormType(String guaranteeFormType) {
        this.guaranteeFormType = guaranteeFormType;
    }

    public double getScale() {
        return scale;
    }

    public int getCreditSeriesId() {
        return creditSeriesId;
    }

    /**
     * Returns the stored int as is; it is 0 if the JSON had no "totalInvestment" key.
     */
    public int getTotalInvestment() {
        return totalInvestment;
    }

    public boolean isManualUpdate4GFlag() {
        return manualUpdate4GFlag;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public int getId() {
        return id;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public double getRewardAnnualRevenueRate() {
        return rewardAnnualRevenueRate;
    }

    public int getInvestPlatformId() {
        return investPlatformId;
    }

    public int getInterestPaymentType() {
        return interestPaymentType;
    }

    public int getPeriodStandardDay() {
        return periodStandardDay;
    }

    public int getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public boolean isManualUpdate4TFlag() {
        return manualUpdate4TFlag;
    }

    public String getAlias() {
        return alias;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getGuarantorType() {
        return guarantorType;
    }

    /**
     * numberCount is returned exactly as set, with no relation to totalInvestment enforced here.
     */
    public int getNumberCount() {
        return numberCount;
    }

    public double getBasicAnnualRevenueRate() {
        return basicAnnualRevenueRate;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public boolean isManualUpdate4SFlag() {
        return manualUpdate4SFlag;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public String getProductName() {
        return productName;
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * Returns the stored string, which is null if the JSON had no "guaranteeFormType" key.
     */
    public String getGuaranteeFormType() {
        return guaranteeFormType;
    }
}
