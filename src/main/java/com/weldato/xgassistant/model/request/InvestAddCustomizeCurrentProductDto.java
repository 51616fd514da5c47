/*
 * Request body for adding a user-defined current product. Unlike the add-by-id request, it names
 * the product itself and gives its displayed annual rate, the purchase capital, a memo and whether
 * the rate compounds.
 */
package com.weldato.xgassistant.model.request;

import java.math.BigDecimal;

public class InvestAddCustomizeCurrentProductDto {
    private String currentProductName;
    /**
     * BigDecimal keeps the displayed rate exact.
     */
    private BigDecimal displayAnnualRevenueRate;
    private BigDecimal purchaseCaptial;
    private String memo;
    /**
     * A boxed Boolean, so null, true and false are three distinct states; unboxing a null value
     * throws NullPointerException.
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
