/*
 * Records one profit event as plain fields with no calculation: product name, invested amount,
 * annual revenue rate, operation type and time.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

/**
 * 收益事件数据
 */
public class ProfitEventDto {

    private String investProductName;
    /**
     * Amounts and rates are doubles, so a value such as 0.1 is stored in binary floating point and
     * can show rounding error when summed or printed without formatting.
     */
    private double investment;
    private double annualRevenueRate;
    /**
     * The operateType and spotTime fields are free strings; nothing here restricts their values or
     * format.
     */
    private String operateType;
    private String spotTime;

    public ProfitEventDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setInvestProductName(String investProductName) {
        this.investProductName = investProductName;
    }

    public void setInvestment(double investment) {
        this.investment = investment;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setSpotTime(String spotTime) {
        this.spotTime = spotTime;
    }

    public String getInvestProductName() {
        return investProductName;
    }

    public double getInvestment() {
        return investment;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getSpotTime() {
        return spotTime;
    }
}
