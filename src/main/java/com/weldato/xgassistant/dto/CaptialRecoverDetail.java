/*
 * Represents one recovery instalment: its sequence number, date, principal part, and the interest
 * part left after a management fee rate, with the total derived from those. The constructor does
 * all the derivation; the setters later overwrite single fields, so they can leave rate,
 * captialRate and interestRate out of step with each other.
 */
package com.weldato.xgassistant.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 回收详情
 */
public class CaptialRecoverDetail {
    private int number = 0;//回收序号
    private Date recoverDate;//回收日期
    private java.math.BigDecimal captialRate;//本金回收（按天折算后的）
    private java.math.BigDecimal interestRate;//利息回收(按天折算后的)

    public CaptialRecoverDetail(int number, Date recoverDate, java.math.BigDecimal rate, java.math.BigDecimal captialRate, java.math.BigDecimal interestManagementFee) {
        this.number = number;
        this.recoverDate = recoverDate;

        this.captialRate = captialRate;
        // 无管理费时利息按 (1 - 0) 计算
        interestRate = rate.subtract(captialRate).multiply(interestManagementFee == null ? new java.math.BigDecimal("1") : (interestManagementFee.multiply(new java.math.BigDecimal("-1")).add(new java.math.BigDecimal("1"))));
        // With no fee the total stays the given rate; otherwise it becomes principal plus net
        // interest, 100 + 4.5 = 104.5 in the example above. The zero test goes through
        // doubleValue, so a fee of 0.00 also counts as none.
        if (interestManagementFee == null || interestManagementFee.doubleValue() == 0) {
            this.rate = rate;
        } else {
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

    private java.math.BigDecimal rate;//回收款（按天折算后的）

    public java.math.BigDecimal getRate() {
        return rate;
    }

    public void setRate(java.math.BigDecimal rate) {
        this.rate = rate;
    }

    public java.math.BigDecimal getCaptialRate() {
        return captialRate;
    }

    public void setCaptialRate(java.math.BigDecimal captialRate) {
        this.captialRate = captialRate;
    }

    public java.math.BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(java.math.BigDecimal interestRate) {
        this.interestRate = interestRate;
    }
}
