/*
 * Request parameters for a customized invest product recommendation: an amount, a current-amount
 * rate, a fixed charge amount and a loan life in months.
 */
package com.weldato.xgassistant.model.request;

import java.math.BigDecimal;

public class CustomizationRecommendInvestProductDto {
    /**
     * The BigDecimal fields keep money and rates exact; each is null until set.
     */
    private BigDecimal amount;
    private BigDecimal currentAmountRate;
    private BigDecimal fixedChargeAmount;
    /**
     * This is Integer rather than int, so a missing loan life stays null instead of defaulting to
     * 0.
     */
    private Integer loanLifeMonth;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getCurrentAmountRate() {
        return currentAmountRate;
    }

    public void setCurrentAmountRate(BigDecimal currentAmountRate) {
        this.currentAmountRate = currentAmountRate;
    }

    public Integer getLoanLifeMonth() {
        return loanLifeMonth;
    }

    public void setLoanLifeMonth(Integer loanLifeMonth) {
        this.loanLifeMonth = loanLifeMonth;
    }

    public BigDecimal getFixedChargeAmount() {
        return fixedChargeAmount;
    }

    public void setFixedChargeAmount(BigDecimal fixedChargeAmount) {
        this.fixedChargeAmount = fixedChargeAmount;
    }
}
