/*
 * Holds one result of a one-off payment calculation: month count, annual revenue rate, profit,
 * capital and amount, each bound by @JsonProperty to the exact capitalized key shown. It names its
 * gain key "Profit" where the installment row uses "MonthProfit", so JSON for one shape does not
 * fill the other's profit field.
 */
package com.weldato.xgassistant.dto.objectcalculate;

import org.codehaus.jackson.annotate.JsonProperty;

public class OneOffPaymentResultDto {
    @JsonProperty("Month")
    private int Month;
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;
    @JsonProperty("Profit")
    private double Profit;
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

    public double getProfit() {
        return Profit;
    }

    public void setProfit(double profit) {
        Profit = profit;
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
