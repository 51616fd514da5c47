/*
 * Request body for buying a monetary product chosen by its int id, with the purchase capital and a
 * memo; it has the same shape as the current product add request.
 */
package com.weldato.xgassistant.model.request;

import java.math.BigDecimal;

public class InvestAddMonetaryProductDto {
    private int monetaryProductId;
    private String memo;
    private BigDecimal purchaseCaptial;

    public int getMonetaryProductId() {
        return monetaryProductId;
    }

    public void setMonetaryProductId(int monetaryProductId) {
        this.monetaryProductId = monetaryProductId;
    }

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
}
