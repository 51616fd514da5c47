/*
 * Holds an int product id, a memo and a purchase amount as a plain mutable bean. If never set, the
 * id reads as 0 and the other two as null, and nothing here checks or transforms them.
 */
package com.weldato.xgassistant.dto.request;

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
