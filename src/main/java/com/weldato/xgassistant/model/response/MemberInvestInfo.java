/*
 * Holds three double figures for a member's investments: the remaining holding amount, yesterday's
 * profit and an annual revenue rate, each defaulting to 0.0 and passed through its setter and
 * getter unchanged.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class MemberInvestInfo {
    private double remainHoldingInvestment;
    private double yesterdayProfit;
    /**
     * The class applies no scaling, so the rate reads back in whatever unit, percent or fraction,
     * the setter received.
     */
    private double annualRevenueRate;

    public MemberInvestInfo() {
        Class<Hack> c = Hack.class;
    }

    public void setRemainHoldingInvestment(double remainHoldingInvestment) {
        this.remainHoldingInvestment = remainHoldingInvestment;
    }

    public void setYesterdayProfit(double yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public double getRemainHoldingInvestment() {
        return remainHoldingInvestment;
    }

    public double getYesterdayProfit() {
        return yesterdayProfit;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }
}
