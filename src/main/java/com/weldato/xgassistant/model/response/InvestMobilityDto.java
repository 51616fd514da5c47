/*
 * Holds three values with plain getters and setters: a rate, a recover type string and a held
 * balance. There is no logic linking them.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class InvestMobilityDto implements Serializable {
    /**
     * rate and balanceAmount start at 0.0 and recoverType at null. No code here checks the rate's
     * range or relates it to the balance.
     */
    private double rate;
    private String recoverType;
    private double balanceAmount;//持有金额

    public InvestMobilityDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setRecoverType(String recoverType) {
        this.recoverType = recoverType;
    }

    public double getRate() {
        return rate;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public String getRecoverType() {
        return recoverType;
    }
}
