/*
 * One settlement entry decoded by Jackson 1.x, with the same PerMillionProfit and
 * AnnualRevenueRate keys as BaoBaoProductDto plus a SettlementDate. Both doubles read as 0.0 when
 * their key is missing.
 */
package com.weldato.xgassistant.dto.baseentity;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MonetaryProductSettlementDto {
    /**
     * No date format is set, so Jackson's default date handling parses it, and it stays null when
     * absent.
     */
    @JsonProperty("SettlementDate")
    private Date SettlementDate;

    /**
     * 每万元收益
     **/
    @JsonProperty("PerMillionProfit")
    private double PerMillionProfit;

    /**
     * 年化收益率
     **/
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;

    public Date getSettlementDate() {
        return SettlementDate;
    }

    public void setSettlementDate(Date settlementDate) {
        SettlementDate = settlementDate;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }

    public double getPerMillionProfit() {
        return PerMillionProfit;
    }

    public void setPerMillionProfit(double perMillionProfit) {
        PerMillionProfit = perMillionProfit;
    }
}
