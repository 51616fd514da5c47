/*
 * Holds one product's id, name and display rate as a Serializable bean. The id is an Integer and
 * the rate a BigDecimal, so either reads null when unset, unlike the primitive fields in the
 * sibling types. Unboxing a null id to int throws NullPointerException.
 */
package com.weldato.xgassistant.model.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class CreditCurrentPorductDto implements Serializable{
    private Integer creditCurrentProductId;
    private String creditCurrentProductName;
    /**
     * BigDecimal keeps the decimal exactly as given, so 0.1 stays 0.1; equals treats 2.0 and 2.00
     * as different, while compareTo treats them as equal.
     */
    private BigDecimal displayAnnualRevenueRate;

    public Integer getCreditCurrentProductId() {
        return creditCurrentProductId;
    }

    public void setCreditCurrentProductId(Integer creditCurrentProductId) {
        this.creditCurrentProductId = creditCurrentProductId;
    }

    public String getCreditCurrentProductName() {
        return creditCurrentProductName;
    }

    public void setCreditCurrentProductName(String creditCurrentProductName) {
        this.creditCurrentProductName = creditCurrentProductName;
    }

    public BigDecimal getDisplayAnnualRevenueRate() {
        return displayAnnualRevenueRate;
    }

    public void setDisplayAnnualRevenueRate(BigDecimal displayAnnualRevenueRate) {
        this.displayAnnualRevenueRate = displayAnnualRevenueRate;
    }
}
