/*
 * Collects the inputs for a capital recovery calculation: annual rate, value and exit dates,
 * duration in months and days, interest management fee and the payment scheme. It only stores
 * values and checks none of them, so any consistency between fields rests with the caller and the
 * code that reads them.
 */
package com.weldato.xgassistant.dto.capitalflowcalc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CaptialRecoveryRateInput implements Serializable{
    private BigDecimal annualRevenueRate;
    private Date exitDate;
    private Date valueDate; //起息日
    /**
     * Both duration fields are primitive ints and read as 0 when never set, so an unset duration
     * cannot be told apart from a zero one.
     */
    private int durationMonth;
    private int durationDay;
    private BigDecimal interestManagementFee;
    /**
     * Null until set; InterestPaymentDateType.getPaymentDateType switches on this type and would
     * throw a NullPointerException if given null.
     */
    private InterestPaymentType interestPayment;

    public Date getExitDate() {
        return exitDate;
    }

    public void setExitDate(Date exitDate) {
        this.exitDate = exitDate;
    }
    public BigDecimal getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public void setAnnualRevenueRate(BigDecimal annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    public int getDurationMonth() {
        return durationMonth;
    }

    public void setDurationMonth(int durationMonth) {
        this.durationMonth = durationMonth;
    }

    public int getDurationDay() {
        return durationDay;
    }

    public void setDurationDay(int durationDay) {
        this.durationDay = durationDay;
    }

    public BigDecimal getInterestManagementFee() {
        return interestManagementFee;
    }

    public void setInterestManagementFee(BigDecimal interestManagementFee) {
        this.interestManagementFee = interestManagementFee;
    }

    public InterestPaymentType getInterestPayment() {
        return interestPayment;
    }

    public void setInterestPayment(InterestPaymentType interestPayment) {
        this.interestPayment = interestPayment;
    }
}
