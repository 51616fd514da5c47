/*
 * Describes one product record: identifiers and names, a series id, a product URL, investment
 * totals and scale, rule and introduction texts, lockup lengths, several boolean flags and a set
 * of rate figures. Every field is a plain value with its own setter and getter, and no field is
 * derived from another. Because the class is Serializable, all of these fields are written when an
 * instance is serialized. Dates and times are kept as strings.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class PdtCreditCurrentProduct implements Serializable {

    /**
     * Defaults to 0 until set, so an unset id reads the same as an id of 0.
     */
    private int id;

    private String productCode;

    private String nameAbbreviation;

    private String productName;

    /**
     * Holds a series id as a plain int; no link to a series object is resolved here.
     */
    private int creditCurrentSeriesId;

    private String productUrl;

    private double totalInvestment;

    /**
     * Kept as a raw int with no named constants in this class, so callers interpret the values
     * themselves.
     */
    private int onlineState;

    /**
     * Independent of totalInvestment; neither field is computed from the other.
     */
    private double scale;

    private String activationRules;

    private String withdrawRules;

    /**
     * Held as text, like updateTime, so no date parsing or validation happens here.
     */
    private String publishDate;

    /**
     * Months and days are two separate fields that the class never combines into one length, so
     * callers must read both.
     */
    private int lockupPeriodMonths;

    private int lockupPeriodDays;

    private boolean needSubscribe;

    private String productIntroduction;

    /**
     * The boolean flags default to false; their getters follow the isIsX pattern, for example
     * isIsFixedRate, while needSubscribe uses isNeedSubscribe.
     */
    private boolean isFixedRate;

    private boolean isCompoundRate;

    /**
     * Separate from annualRevenueRate; setting one leaves the other unchanged, so the displayed
     * and stored rates can differ.
     */
    private double displayAnnualRevenueRate;

    /**
     * 万份收益
     */
    private double perMillionProfit;

    /**
     * Defaults to false; setIsDelete only stores the flag and does not clear or remove any other
     * data.
     */
    private boolean isDelete;

    private boolean isDisplay;

    /**
     * Stored separately from isFixedRate; the flag does not gate this value, so it can be non-zero
     * while the flag is false.
     */
    private double fixedRate;

    /**
     * 年化利率
     */
    private double annualRevenueRate;

    /**
     * Kept as a String like publishDate, and stored and returned unchanged.
     */
    private String updateTime;

    public PdtCreditCurrentProduct() {
        Class<Hack> c = Hack.class;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setNameAbbreviation(String nameAbbreviation) {
        this.nameAbbreviation = nameAbbreviation;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCreditCurrentSeriesId(int creditCurrentSeriesId) {
        this.creditCurrentSeriesId = creditCurrentSeriesId;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setTotalInvestment(double totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setActivationRules(String activationRules) {
        this.activationRules = activationRules;
    }

    public void setWithdrawRules(String withdrawRules) {
        this.withdrawRules = withdrawRules;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setLockupPeriodMonths(int lockupPeriodMonths) {
        this.lockupPeriodMonths = lockupPeriodMonths;
    }

    public void setLockupPeriodDays(int lockupPeriodDays) {
        this.lockupPeriodDays = lockupPeriodDays;
    }

    public void setNeedSubscribe(boolean needSubscribe) {
        this.needSubscribe = needSubscribe;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
    }

    public void setIsFixedRate(boolean isFixedRate) {
        this.isFixedRate = isFixedRate;
    }

    public void setIsCompoundRate(boolean isCompoundRate) {
        this.isCompoundRate = isCompoundRate;
    }

    public void setDisplayAnnualRevenueRate(double displayAnnualRevenueRate) {
        this.displayAnnualRevenueRate = displayAnnualRevenueRate;
    }

    public void setPerMillionProfit(double perMillionProfit) {
        this.perMillionProfit = perMillionProfit;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setFixedRate(double fixedRate) {
        this.fixedRate = fixedRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getNameAbbreviation() {
        return nameAbbreviation;
    }

    public String getProductName() {
        return productName;
    }

    public int getCreditCurrentSeriesId() {
        return creditCurrentSeriesId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public double getTotalInvestment() {
        return totalInvestment;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public double getScale() {
        return scale;
    }

    public String getActivationRules() {
        return activationRules;
    }

    public String getWithdrawRules() {
        return withdrawRules;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getLockupPeriodMonths() {
        return lockupPeriodMonths;
    }

    public int getLockupPeriodDays() {
        return lockupPeriodDays;
    }

    public boolean isNeedSubscribe() {
        return needSubscribe;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public boolean isIsFixedRate() {
        return isFixedRate;
    }

    public boolean isIsCompoundRate() {
        return isCompoundRate;
    }

    public double getDisplayAnnualRevenueRate() {
        return displayAnnualRevenueRate;
    }

    public double getPerMillionProfit() {
        return perMillionProfit;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public boolean isIsDisplay() {
        return isDisplay;
    }

    public double getFixedRate() {
        return fixedRate;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
