/*
 * Carries one credit investment order as mutable fields that are filled through setters after
 * no-argument construction and read back unchanged through getters. No value is validated, and
 * unset fields read as 0, 0.0 or null.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class TradeInvestCreditProductInfoDto {

    private int odrId;
    private String investProductName;
    /**
     * Amounts here are doubles, so sums over them keep binary floating-point rounding. For
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double purchaseCaptial;
    private int loanLifeByMonth;
    private int loanLifeByDay;
    private double annualRevenueRate;
    /**
     * Free text that is stored and returned unchanged, with no restriction to known states.
     */
    private String status;
    private int investProductId;
    /**
     * Stored as given, never computed from purchaseCaptial, annualRevenueRate or the loan lives.
     * The same holds for totalInvestProfit, so keeping these figures consistent is up to the code
     * that fills the object.
     */
    private double balanceAmount;
    private double totalInvestProfit;

    public TradeInvestCreditProductInfoDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    public void setOdrId(int odrId) {
        this.odrId = odrId;
    }

    public void setInvestProductName(String investProductName) {
        this.investProductName = investProductName;
    }

    public void setPurchaseCaptial(double purchaseCaptial) {
        this.purchaseCaptial = purchaseCaptial;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }


    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }


    public void setTotalInvestProfit(double totalInvestProfit) {
        this.totalInvestProfit = totalInvestProfit;
    }

    public int getOdrId() {
        return odrId;
    }

    public String getInvestProductName() {
        return investProductName;
    }

    public double getPurchaseCaptial() {
        return purchaseCaptial;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public int getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public String getStatus() {
        return status;
    }

    public int getInvestProductId() {
        return investProductId;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }


    public double getTotalInvestProfit() {
        return totalInvestProfit;
    }
}
