/*
 * Holds an int product id, a memo and a purchase amount as a plain mutable bean. If never set, the
 * id reads as 0 and the other two as null, and no accessor validates or transforms its value.
 */
package com.weldato.xgassistant.dto.request;

import java.math.BigDecimal;

public class InvestAddCurrentProductDto {
    private int currentProductId;
    private String memo;
    private BigDecimal purchaseCaptial;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getPurchaseCaptial() {
        return purchaseCaptial;
    }

    public void setPurchaseCaptial(BigDecimal purchaseCaptial) {
        this.purchaseCaptial = purchaseCaptial;
    }

    public int getCurrentProductId() {
        return currentProductId;
    }

    public void setCurrentProductId(int currentProductId) {
        this.currentProductId = currentProductId;
    }
}
