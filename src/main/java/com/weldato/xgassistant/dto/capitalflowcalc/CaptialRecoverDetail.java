/*
 * Holds one recovery point: its sequence number, date, and a rate split into capital and interest
 * parts. Only the constructor derives values; the setters overwrite fields without recomputing, so
 * a later captialRate change leaves rate and interestRate as they were.
 */
package com.weldato.xgassistant.dto.capitalflowcalc;

import java.math.BigDecimal;
import java.util.Date;

public class CaptialRecoverDetail {
    private int number = 0;
    private Date recoverDate;
    private BigDecimal rate;
    private BigDecimal captialRate;
    private BigDecimal interestRate;

    public CaptialRecoverDetail(int number,Date recoverDate,BigDecimal rate,BigDecimal captialRate,BigDecimal interestManageRate){
        this.number = number;
        this.recoverDate = recoverDate;
        this.captialRate = captialRate;
        // a missing management fee counts as no fee
        BigDecimal manageRate = interestManageRate == null ? BigDecimal.ZERO : interestManageRate;
        // Interest is what remains of rate after the capital part, scaled by one minus the fee;
        // for rate 0.05, captialRate 0.03 and fee 0.1 it is 0.02 × 0.9 = 0.018.
        this.interestRate = rate.subtract(captialRate).multiply(manageRate.multiply(new BigDecimal(-1)).add(new BigDecimal(1)));
        // With no fee the given rate is kept as passed; otherwise it becomes capital plus net
        // interest, so the example above stores 0.03 + 0.018 = 0.048.
        if(interestManageRate==null || interestManageRate.doubleValue()==0){
            this.rate = rate;
        }else {
            this.rate = captialRate.add(interestRate);
        }
    }

    public Date getRecoverDate() {
        return recoverDate;
    }

    public void setRecoverDate(Date recoverDate) {
        this.recoverDate = recoverDate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getCaptialRate() {
        return captialRate;
    }

    public void setCaptialRate(BigDecimal captialRate) {
        this.captialRate = captialRate;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }
}
