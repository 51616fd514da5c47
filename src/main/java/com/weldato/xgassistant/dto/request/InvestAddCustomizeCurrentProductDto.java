/*
 * Holds a product name, a display rate, a purchase amount, a memo and a compound flag as a plain
 * mutable bean with direct accessors and no checks or defaults.
 */
package com.weldato.xgassistant.dto.request;

import java.math.BigDecimal;

public class InvestAddCustomizeCurrentProductDto {
    private String currentProductName;
    /**
     * Kept exactly as supplied; no scale or rounding is applied here.
     */
    private BigDecimal displayAnnualRevenueRate;
    /**
     * Null when unset, since nothing initialises it.
     */
    private BigDecimal purchaseCaptial;
    private String memo;
    /**
     * Boxed Boolean, so it has three states; unboxing it when never set throws
     * NullPointerException, and callers must decide what null stands for.
     */
    private Boolean isCompoundRate;

    public String getCurrentProductName() {
        return currentProductName;
    }

    public void setCurrentProductName(String currentProductName) {
        this.currentProductName = currentProductName;
    }

    public BigDecimal getDisplayAnnualRevenueRate() {
        return displayAnnualRevenueRate;
    }

    public void setDisplayAnnualRevenueRate(BigDecimal displayAnnualRevenueRate) {
        this.displayAnnualRevenueRate = displayAnnualRevenueRate;
    }

    public BigDecimal getPurchaseCaptial() {
        return purchaseCaptial;
    }

    public void setPurchaseCaptial(BigDecimal purchaseCaptial) {
        this.purchaseCaptial = purchaseCaptial;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Boolean getIsCompoundRate() {
        return isCompoundRate;
    }

    public void setIsCompoundRate(Boolean isCompoundRate) {
        this.isCompoundRate = isCompoundRate;
    }
}
