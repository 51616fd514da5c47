/*
 * Request body for exiting a credit product: the exit time as text, an exit type code, the last
 * recovered amount and the isModifyLastRecoverAmount flag that goes with it.
 */
package com.weldato.xgassistant.model.request;

import java.math.BigDecimal;

public class InvestExitCreditProductDto {
    private String exitTime;
    private BigDecimal lastRecoverAmount;
    /**
     * exitType is an int, so it reads 0 when not set.
     */
    private int exitType;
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

    /**
     * The setter's parameter drops the is prefix, but it still writes isModifyLastRecoverAmount.
     */
    public void setIsModifyLastRecoverAmount(Boolean modifyLastRecoverAmount) {
        this.isModifyLastRecoverAmount = modifyLastRecoverAmount;
    }
}
