/*
 * Carries the four inputs of an installment calculation request, namely rate, amount, month count
 * and fee, as a Jackson 1.x bean whose @JsonProperty names set the capitalized JSON keys.
 * Accessors store values unchecked, so zero or negative months and fees pass through as given.
 */
package com.weldato.xgassistant.dto.objectcalculate;

import org.codehaus.jackson.annotate.JsonProperty;

public class ReqInstallmentCalcDto {
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;
    @JsonProperty("Amount")
    private double Amount;
    @JsonProperty("Month")
    private int Month;
    @JsonProperty("Fee")
    private double Fee;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }
}
