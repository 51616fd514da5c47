/*
 * Carries the inputs for one credit product: a name, platform and payment-scheme ids, a term, two
 * capital amounts, three annual rates, a fee, a multiplier, a value date, a memo and template
 * settings. It is a plain mutable bean whose accessors read or write their fields directly, with
 * no defaulting, rounding or checks, so any validation or arithmetic belongs to the code that
 * consumes it. Primitive and boxed fields are mixed, and that choice decides whether an omitted
 * value shows up as 0 or as null.
 */
package com.weldato.xgassistant.dto.request;

import java.math.BigDecimal;

public class InvestAddCreditProductDto {
    private String creditProductName;
    /**
     * Primitive int ids default to 0 when never set, so a reader cannot tell an omitted id from an
     * explicit 0.
     */
    private int platformId;
    private int interestPaymentId;
    /**
     * loanLifeType and loanLife are stored independently; nothing here keeps the two consistent
     * with each other.
     */
    private String loanLifeType;
    private int loanLife;
    private BigDecimal actualCaptial;
    private BigDecimal virtualCaptial;
    /**
     * The three rates are BigDecimal values with whatever scale the caller supplied; any of them
     * may be null, so arithmetic on them needs a null check first.
     */
    private BigDecimal basicAnnualRevenueRate;
    private BigDecimal rewardAnnualRevenueRate;
    private BigDecimal xgRewardAnnualRevenueRate;
    /**
     * The date is kept as raw text; no format is parsed or enforced, so an unparseable string
     * passes through untouched.
     */
    private String valueDate;
    private BigDecimal interestManagementFee;
    private String memo;
    /**
     * Boxed Boolean with three states (null, true, false); unboxing it when it was never set
     * throws NullPointerException.
     */
    private Boolean isSaveTemplate;
    private Boolean isUseTemplate;
    /**
     * Unlike the int ids above, this id stays null when not supplied.
     */
    private Integer templateId;
    private BigDecimal profitMultiplyRate;
    /**
     * Boxed Integer, so it stays null when unset, whereas loanLife falls back to 0.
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

    /**
     * Because the accessor is named getIsSaveTemplate, bean introspection sees a property called
     * isSaveTemplate, not saveTemplate; the same holds for isUseTemplate.
     */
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
