/*
 * Carries the inputs of a recovery-rate calculation: annual yield, value and exit dates, the loan
 * term both in months and in days, a management fee rate and the repayment method. It is a plain
 * holder: nothing here checks that valueDate precedes exitDate or that the two term fields agree,
 * and the int terms default to 0 when never set.
 */
package com.weldato.xgassistant.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 回收率输入参数
 */
public class CaptialRecoveryRateInput implements Serializable{
    private BigDecimal annualRevenueRate;//年化收益

    private Date exitDate;//退出日期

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

    private Date valueDate; //起息日期
    private int durationMonth; //借款期限按月
    private int durationDay;//借款期限按天
    /**
     * When handed to CaptialRecoverDetail, null or zero means no fee, and any other value keeps (1
     * - fee) of the interest, so 0.1 removes a tenth of it.
     */
    private BigDecimal interestManagementFee;
    /**
     * Stored as the enum rather than its int code; InterestPaymentType.transformEnum turns a code
     * into it and throws on an unknown one.
     */
    private InterestPaymentType interestPayment;//还款方式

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
