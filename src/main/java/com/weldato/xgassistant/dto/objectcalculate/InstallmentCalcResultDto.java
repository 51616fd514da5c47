/*
 * Holds one result row of an installment calculation as a plain bean for Jackson 1.x, where each
 * @JsonProperty fixes the exact capitalized JSON key, such as "Month", "MonthProfit" or "Captial".
 * The getters and setters only copy values and check nothing, so any key missing from the input
 * leaves its field at zero.
 */
package com.weldato.xgassistant.dto.objectcalculate;

import org.codehaus.jackson.annotate.JsonProperty;

public class InstallmentCalcResultDto {
    @JsonProperty("Month")
    private int Month;
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;
    @JsonProperty("MonthProfit")
    private double MonthProfit;
    @JsonProperty("Captial")
    private double Captial;
    @JsonProperty("Amount")
    private double Amount;

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }

    public double getMonthProfit() {
        return MonthProfit;
    }

    public void setMonthProfit(double monthProfit) {
        MonthProfit = monthProfit;
    }

    public double getCaptial() {
        return Captial;
    }

    public void setCaptial(double captial) {
        Captial = captial;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
