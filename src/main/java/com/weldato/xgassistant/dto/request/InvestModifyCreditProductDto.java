/*
 * Carries the same credit-product fields as the add request, plus an investProductId, but without
 * the template flags and template id. It is a plain mutable bean with no logic, so nothing here
 * checks that the id matches a stored record or that the new values agree with one another.
 */
package com.weldato.xgassistant.dto.request;

import java.math.BigDecimal;

public class InvestModifyCreditProductDto {
    /**
     * Primitive int, so a request that never sets it carries 0 instead of null, and a lookup by
     * this id then sees 0.
     */
    private int investProductId;
    private String creditProductName;
    private int platformId;
    /**
     * As with platformId, this defaults to 0 when unset.
     */
    private int interestPaymentId;
    private String loanLifeType;
    private int loanLife;
    /**
     * Two separate capital amounts; nothing relates one to the other, and either may be null.
     */
    private BigDecimal actualCaptial;
    private BigDecimal virtualCaptial;
    /**
     * Rates keep whatever scale the caller supplied and may be null.
     */
    private BigDecimal basicAnnualRevenueRate;
    private BigDecimal rewardAnnualRevenueRate;
    private BigDecimal xgRewardAnnualRevenueRate;
    /**
     * Raw text, unparsed, so its format is not enforced here.
     */
    private String valueDate;
    private BigDecimal interestManagementFee;
    private String memo;
    /**
     * Nullable multiplier kept exactly as supplied; no range is enforced.
     */
    private BigDecimal profitMultiplyRate;
    /**
     * Boxed Integer, so it is null when unset, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer fixedRepayDate;

    public int getInvestProductId() {
        return investProductId;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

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

    public BigDecimal getActualCaptial() {
        return actualCaptial;
    }

    public void setActualCaptial(BigDecimal actualCaptial) {
        this.actualCaptial = actualCaptial;
    }

    public BigDecimal getVirtualCaptial() {
        return virtualCaptial;
    }

    public void setVirtualCaptial(BigDecimal virtualCaptial) {
        this.virtualCaptial = virtualCaptial;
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
