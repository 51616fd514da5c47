/*
 * Request body holding only the new memo text for an invest product.
 */
package com.weldato.xgassistant.model.request;

public class InvestProductModifyMemoDto {
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
