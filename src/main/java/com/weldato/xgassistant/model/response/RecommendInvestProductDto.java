/*
 * The first level of a recommendation result: summary numbers for one recommendation type, plus
 * the list of second-level RecommendInvestProductInfoVo entries it covers. Every value is set from
 * outside and none of the totals is computed here. So totalInvestProduct can differ from the
 * list's size, and totalInvestProfit from the sum of the entries' investProfit, unless the code
 * filling the object keeps them in step. The class and its list element type are both
 * Serializable.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐投资产品列表第一级
 */

public class RecommendInvestProductDto implements Serializable{

    private String recommendType;
    private int totalInvestProduct;
    /**
     * Capital and term are ints, while profit, rate and everyMonthRecoverAmount are doubles. A
     * fractional capital must be turned into an int before setInvestPurchaseCaptial, so any
     * rounding happens in the caller.
     */
    private int investPurchaseCaptial;
    private int loanLifeByMonth;
    private double totalInvestProfit;
    private double annualRevenueRate;
    private int anayTimeAmount;
    private double everyMonthRecoverAmount;
    /**
     * Serializing an instance also needs this list object, and every non-null nested product
     * inside its entries, to be serializable. The list is null until set.
     */
    private List<RecommendInvestProductInfoVo> recommendInvestProductInfoVolist;

    public RecommendInvestProductDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public List<RecommendInvestProductInfoVo> getRecommendInvestProductInfoVolist() {
        return recommendInvestProductInfoVolist;
    }

    public void setRecommendInvestProductInfoVolist(List<RecommendInvestProductInfoVo> recommendInvestProductInfoVolist) {
        this.recommendInvestProductInfoVolist = recommendInvestProductInfoVolist;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public void setAnayTimeAmount(int anayTimeAmount) {
        this.anayTimeAmount = anayTimeAmount;
    }

    public void setEveryMonthRecoverAmount(double everyMonthRecoverAmount) {
        this.everyMonthRecoverAmount = everyMonthRecoverAmount;
    }

    public void setTotalInvestProduct(int totalInvestProduct) {
        this.totalInvestProduct = totalInvestProduct;
    }

    public void setInvestPurchaseCaptial(int investPurchaseCaptial) {
        this.investPurchaseCaptial = investPurchaseCaptial;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public void setTotalInvestProfit(double totalInvestProfit) {
        this.totalInvestProfit = totalInvestProfit;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public int getAnayTimeAmount() {
        return anayTimeAmount;
    }

    public double getEveryMonthRecoverAmount() {
        return everyMonthRecoverAmount;
    }

    public int getTotalInvestProduct() {
        return totalInvestProduct;
    }

    public int getInvestPurchaseCaptial() {
        return investPurchaseCaptial;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public double getTotalInvestProfit() {
        return totalInvestProfit;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }


}
