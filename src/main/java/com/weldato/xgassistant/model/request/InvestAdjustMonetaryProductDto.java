/*
 * Request body carrying one BigDecimal amount for adjusting a monetary product holding.
 */
package com.weldato.xgassistant.model.request;

import java.math.BigDecimal;

public class InvestAdjustMonetaryProductDto {
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
