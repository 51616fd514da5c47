/*
 * Wraps a single double amount for the holding investment that remains. It reads 0.0 until the
 * setter is called, and any value, including a negative one, is stored unchanged.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class TradeInvestOverallInfoDto {

    private double remainHoldingInvestment;

    public TradeInvestOverallInfoDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    public void setRemainHoldingInvestment(double remainHoldingInvestment) {
        this.remainHoldingInvestment = remainHoldingInvestment;
    }

    public double getRemainHoldingInvestment() {
        return remainHoldingInvestment;
    }
}
