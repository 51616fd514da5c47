/*
 * Mirrors one credit product record for JSON output: its codes and ids, several annual rates, its
 * term in months and in days, size and investment totals, guarantee details and a set of dates.
 * Every field is a wrapper, BigDecimal, String or Date, so any value that is not set stays null
 * and is written as null. The class only stores values and computes nothing. Consistency between
 * related fields, such as the three rates or the two term lengths, depends on whoever fills it.
 */
package com.weldato.xgassistant.dto.response;

import java.math.BigDecimal;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class TopCreditProductDto {
    @JsonProperty(value = "productCode")
    private String productCode;

    @JsonProperty(value = "productName")
    private String productName;

    @JsonProperty(value = "investPlatformId")
    private Integer investPlatformId;

    @JsonProperty(value = "creditSeriesId")
    private Integer creditSeriesId;

    /**
     * An Integer code; this class holds no mapping from code to meaning.
     */
    @JsonProperty(value = "interestPaymentType")
    private Integer interestPaymentType;

    @JsonProperty(value = "alias")
    private String alias;

    /**
     * The three rate fields are held independently, and no code here derives one from the others.
     * If a caller needs annualRevenueRate to equal basicAnnualRevenueRate plus
     * rewardAnnualRevenueRate, for example 8.0 plus 1.5 giving 9.5, it must set all three itself.
     */
    @JsonProperty(value = "annualRevenueRate")
    private BigDecimal annualRevenueRate;

    @JsonProperty(value = "id")
    private Integer id;

    @JsonProperty(value = "basicAnnualRevenueRate")
    private BigDecimal basicAnnualRevenueRate;

    @JsonProperty(value = "rewardAnnualRevenueRate")
    private BigDecimal rewardAnnualRevenueRate;

    /**
     * The month term and the day term are separate fields. A product may carry either or both, and
     * nothing here converts 3 months into a day count.
     */
    @JsonProperty(value = "loanLifeByMonth")
    private Integer loanLifeByMonth;

    @JsonProperty(value = "loanLifeByDay")
    private Integer loanLifeByDay;

    @JsonProperty(value = "periodStandardDay")
    private Integer periodStandardDay;

    @JsonProperty(value = "productUrl")
    private String productUrl;

    @JsonProperty(value = "onlineState")
    private Integer onlineState;

    /**
     * A BigDecimal keeps the exact decimal digits and scale of the size, unlike a double.
     */
    @JsonProperty(value = "scale")
    private BigDecimal scale;

    /**
     * A Long, so the total is a whole number whose range reaches far past int, up to about 9.2
     * quintillion.
     */
    @JsonProperty(value = "totalInvestment")
    private Long totalInvestment;

    /**
     * The guarantee id and guarantor type are plain Integer codes; only guaranteeFormType is kept
     * as text.
     */
    @JsonProperty(value = "guaranteeId")
    private Integer guaranteeId;

    @JsonProperty(value = "guarantorType")
    private Integer guarantorType;

    /**
     * The publish date is a preformatted String, while the four fields below are java.util.Date.
     * With Jackson's default settings a Date is written as epoch milliseconds, so the JSON mixes
     * text dates and numeric dates.
     */
    @JsonProperty(value = "publishDate")
    private String publishDate;

    @JsonProperty(value = "establishmentDate")
    private Date establishmentDate;

    @JsonProperty(value = "valueDate")
    private Date valueDate;

    @JsonProperty(value = "expireDate")
    private Date expireDate;

    @JsonProperty(value = "repayDate")
    private Date repayDate;

    /**
     * An Integer rather than a Date, so it holds a number, not a calendar date; this class does
     * not define what that number means.
     */
    @JsonProperty(value = "fixedRepayDate")
    private Integer fixedRepayDate;

    @JsonProperty(value = "guaranteeFormType")
    private String guaranteeFormType;

    @JsonProperty(value = "platformLogoUrl")
    private String platformLogoUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getInvestPlatformId() {
        return investPlatformId;
    }

    public void setInvestPlatformId(Integer investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public Integer getCreditSeriesId() {
        return creditSeriesId;
    }

    public void setCreditSeriesId(Integer creditSeriesId) {
        this.creditSeriesId = creditSeriesId;
    }

    public Integer getInterestPaymentType() {
        return interestPaymentType;
    }

    public void setInterestPaymentType(Integer interestPaymentType) {
        this.interestPaymentType = interestPaymentType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public BigDecimal getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public void setAnnualRevenueRate(BigDecimal annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public BigDecimal getBasicAnnualRevenueRate() {
        return basicAnnualRevenueRate;
    }

    public void setBasicAnnualRevenueRate(BigDecimal basicAnnualRevenueRate) {
        this.basicAnnualRevenueRate = basicAnnualRevenueRate;
    }

    public BigDecimal getRewardAnnualRevenueRate() {
        return rewardAnnualRevenueRate;
    }

    public void setRewardAnnualRevenueRate(BigDecimal rewardAnnualRevenueRate) {
        this.rewardAnnualRevenueRate = rewardAnnualRevenueRate;
    }

    public Integer getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public void setLoanLifeByMonth(Integer loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public Integer getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public void setLoanLifeByDay(Integer loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public Integer getPeriodStandardDay() {
        return periodStandardDay;
    }

    public void setPeriodStandardDay(Integer periodStandardDay) {
        this.periodStandardDay = periodStandardDay;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public Integer getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(Integer onlineState) {
        this.onlineState = onlineState;
    }

    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    /**
     * Returns the boxed Long, and unboxing a null value into a long throws NullPointerException.
     */
    public Long getTotalInvestment() {
        return totalInvestment;
    }

    public void setTotalInvestment(Long totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public Integer getGuaranteeId() {
        return guaranteeId;
    }

    public void setGuaranteeId(Integer guaranteeId) {
        this.guaranteeId = guaranteeId;
    }

    public Integer getGuarantorType() {
        return guarantorType;
    }

    public void setGuarantorType(Integer guarantorType) {
        this.guarantorType = guarantorType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public Date getEstablishmentDate() {
        return establishmentDate;
    }

    /**
     * Stores the Date reference as passed, so later changes the caller makes to that Date object
     * show up here too.
     */
    public void setEstablishmentDate(Date establishmentDate) {
        this.establishmentDate = establishmentDate;
    }

    public Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Date getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(Date repayDate) {
        this.repayDate = repayDate;
    }

    public Integer getFixedRepayDate() {
        return fixedRepayDate;
    }

    public void setFixedRepayDate(Integer fixedRepayDate) {
        this.fixedRepayDate = fixedRepayDate;
    }

    public String getGuaranteeFormType() {
        return guaranteeFormType;
    }

    public void setGuaranteeFormType(String guaranteeFormType) {
        this.guaranteeFormType = guaranteeFormType;
    }

    public String getPlatformLogoUrl() {
        return platformLogoUrl;
    }

    /**
     * Stores the logo URL as given, with no format check.
     */
    public void setPlatformLogoUrl(String platformLogoUrl) {
        this.platformLogoUrl = platformLogoUrl;
    }
}
