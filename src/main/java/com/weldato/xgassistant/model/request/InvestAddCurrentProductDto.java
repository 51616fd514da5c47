/*
 * Request body for buying into an existing current product chosen by id, with the purchase capital
 * and a memo.
 */
package com.weldato.xgassistant.model.request;

import java.math.BigDecimal;

public class InvestAddCurrentProductDto {
    /**
     * An int id, so it is 0 when not set; purchaseCaptial stays null until set.
     */
    private int currentProductId;
    private BigDecimal purchaseCaptial;
    private String memo;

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
