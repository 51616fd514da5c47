/*
 * Holds the values for an exit: a time as text, an amount, an int type code and a flag, as a
 * mutable bean with no checks or defaults.
 */
package com.weldato.xgassistant.dto.request;

import java.math.BigDecimal;

public class InvestExitCreditProductDto {
    /**
     * Raw text; no date format is parsed or enforced.
     */
    private String exitTime;
    private BigDecimal lastRecoverAmount;
    /**
     * Primitive int, so a type that is never set reads as 0.
     */
    private int exitType;
    /**
     * Boxed Boolean, so it is null when unset, and unboxing it without a check throws
     * NullPointerException.
     */
    private Boolean isModifyLastRecoverAmount;
    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public BigDecimal getLastRecoverAmount() {
        return lastRecoverAmount;
    }

    public void setLastRecoverAmount(BigDecimal lastRecoverAmount) {
        this.lastRecoverAmount = lastRecoverAmount;
    }

    public int getExitType() {
        return exitType;
    }

    public void setExitType(int exitType) {
        this.exitType = exitType;
    }

    public Boolean getIsModifyLastRecoverAmount() {
        return isModifyLastRecoverAmount;
    }

    public void setIsModifyLastRecoverAmount(Boolean isModifyLastRecoverAmount) {
        this.isModifyLastRecoverAmount = isModifyLastRecoverAmount;
    }
}
