/*
 * Holds an amount, a rate, a month count and a fixed charge as a mutable bean with no logic; each
 * getter returns whatever its setter last stored, and nothing is validated, rounded or computed
 * here.
 */
package com.weldato.xgassistant.dto.request;

import java.math.BigDecimal;

public class CustomizationRecommendInvestProductDto {
    private BigDecimal amount;
    private BigDecimal currentAmountRate;
    /**
     * Boxed Integer, so an unset value reads back as null rather than 0, and unboxing it without a
     * check throws NullPointerException.
     */
    private Integer loanLifeMonth;
    private BigDecimal fixedChargeAmount;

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
