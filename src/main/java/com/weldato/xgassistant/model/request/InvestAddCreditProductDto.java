/*
 * Request body for adding a credit investment product: it names the product and its platform and
 * gives actual and virtual capital, the basic, reward and xg reward annual rates, the interest
 * management fee, the interest payment mode, the value date, the loan life and its type, and a
 * memo. It also carries template flags, so the same request can save its terms as a template or
 * start from one picked by templateId. The fields are plain storage with no checks; callers set
 * them and read them back through the getters.
 */
package com.weldato.xgassistant.model.request;

import java.math.BigDecimal;

public class InvestAddCreditProductDto {
    private String creditProductName;
    /**
     * Primitive int, so an unset platform id reads as 0, not null.
     */
    private int platformId;

    /**
     * Money and rate fields use BigDecimal so decimal values are held exactly; they stay null when
     * not set.
     */
    private BigDecimal actualCaptial;
    private BigDecimal basicAnnualRevenueRate;
    private BigDecimal rewardAnnualRevenueRate;
    private BigDecimal interestManagementFee;
    /**
     * Id of the interest payment method as an int, so it is 0 when not set.
     */
    private int interestPaymentId;
    /**
     * The value date is kept as a String, and its format is not checked here.
     */
    private String valueDate;
    /**
     * loanLifeType is a String that goes with the numeric loanLife below, so the two are read
     * together.
     */
    private String loanLifeType;
    private int loanLife;
    private String memo;
    /**
     * These Boolean flags are boxed and can be null, so a caller must handle null separately from
     * false; unboxing a null throws NullPointerException.
     */
    private Boolean isSaveTemplate;
    private Boolean isUseTemplate;
    /**
     * templateId is boxed and so stays null until it is set.
     */
    private Integer templateId;
    private BigDecimal virtualCaptial;
    private BigDecimal profitMultiplyRate;
    private BigDecimal xgRewardAnnualRevenueRate;
    /**
     * fixedRepayDate is boxed, so null means it was not given.
     */
    private Integer fixedRepayDate;

    public String getCreditProductName() {
        return creditProductName;
    }

    public void setCreditProductName(String creditProductName) {
        this.creditProductName = creditProductName;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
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

    public BigDecimal getInterestManagementFee() {
        return interestManagementFee;
    }

    public void setInterestManagementFee(BigDecimal interestManagementFee) {
        this.interestManagementFee = interestManagementFee;
    }

    public int getInterestPaymentId() {
        return interestPaymentId;
    }

    public void setInterestPaymentId(int interestPaymentId) {
        this.interestPaymentId = interestPaymentId;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getLoanLifeType() {
        return loanLifeType;
    }

    public void setLoanLifeType(String loanLifeType) {
        this.loanLifeType = loanLifeType;
    }

    public int getLoanLife() {
        return loanLife;
    }

    public void setLoanLife(int loanLife) {
        this.loanLife = loanLife;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Boolean getIsSaveTemplate() {
        return isSaveTemplate;
    }

    public void setIsSaveTemplate(Boolean isSaveTemplate) {
        this.isSaveTemplate = isSaveTemplate;
    }

    public Boolean getIsUseTemplate() {
        return isUseTemplate;
    }

    public void setIsUseTemplate(Boolean isUseTemplate) {
        this.isUseTemplate = isUseTemplate;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public BigDecimal getVirtualCaptial() {
        return virtualCaptial;
    }

    public void setVirtualCaptial(BigDecimal virtualCaptial) {
        this.virtualCaptial = virtualCaptial;
    }

    public BigDecimal getActualCaptial() {
        return actualCaptial;
    }

    public void setActualCaptial(BigDecimal actualCaptial) {
        this.actualCaptial = actualCaptial;
    }

    public BigDecimal getProfitMultiplyRate() {
        return profitMultiplyRate;
    }

    public void setProfitMultiplyRate(BigDecimal profitMultiplyRate) {
        this.profitMultiplyRate = profitMultiplyRate;
    }

    public BigDecimal getXgRewardAnnualRevenueRate() {
        return xgRewardAnnualRevenueRate;
    }

    public void setXgRewardAnnualRevenueRate(BigDecimal xgRewardAnnualRevenueRate) {
        this.xgRewardAnnualRevenueRate = xgRewardAnnualRevenueRate;
    }

    public Integer getFixedRepayDate() {
        return fixedRepayDate;
    }

    public void setFixedRepayDate(Integer fixedRepayDate) {
        this.fixedRepayDate = fixedRepayDate;
    }
}
