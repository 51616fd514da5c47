/*
 * The second level of a recommendation: one product with its platform, rate, type, term, payment
 * type alias and profit, plus optional nested credit or current product details. It is
 * Serializable, so it can stay inside RecommendInvestProductDto when that object is serialized. No
 * method computes or checks anything; each getter returns what the matching setter stored.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

/**
 * 推荐投资产品列表 第二级
 */

public class RecommendInvestProductInfoVo implements Serializable{

    private String platformName;
    private int productId;
    private String productName;
    private String logoUrl;
    private double annualRevenueRate;
    private int productType;
    /**
     * The isCompoundRate/setCompoundRate pair forms the JavaBeans property compoundRate, while
     * SearchProductInfoDto names the same flag isCompoundRate. Tools that map by property name
     * therefore see different keys for the two classes.
     */
    private boolean isCompoundRate;
    private int investPurchaseCaptial;
    /**
     * The loanLifeByMonth and loanLifeByDay fields have no conversion between them, so both may be
     * 0 or both may be set.
     */
    private int loanLifeByMonth;
    private int loanLifeByDay;
    private String interestPaymentTypeAlias;
    /**
     * Stored as given, not derived from rate, capital and term.
     */
    private double investProfit;

    /**
     * Both nested product fields may be set at once or both left null, and nothing ties them to
     * productType, so readers must null-check each before use. When this object is serialized, a
     * non-null value here must be of a serializable class or writing fails with
     * NotSerializableException.
     */
    private CreditProductNewestSummeryDto creditProduct;
    private PdtCreditCurrentProduct currentProduct;

    public RecommendInvestProductInfoVo() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public boolean isCompoundRate() {
        return isCompoundRate;
    }

    public void setCompoundRate(boolean compoundRate) {
        isCompoundRate = compoundRate;
    }

    public CreditProductNewestSummeryDto getCreditProduct() {
        return creditProduct;
    }

    public void setCreditProduct(CreditProductNewestSummeryDto creditProduct) {
        this.creditProduct = creditProduct;
    }

    public PdtCreditCurrentProduct getCurrentProduct() {
        return currentProduct;
    }

    public void setCurrentProduct(PdtCreditCurrentProduct currentProduct) {
        this.currentProduct = currentProduct;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setInvestPurchaseCaptial(int investPurchaseCaptial) {
        this.investPurchaseCaptial = investPurchaseCaptial;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public void setInterestPaymentTypeAlias(String interestPaymentTypeAlias) {
        this.interestPaymentTypeAlias = interestPaymentTypeAlias;
    }

    public void setInvestProfit(double investProfit) {
        this.investProfit = investProfit;
    }

    public int getProductType() {
        return productType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public int getInvestPurchaseCaptial() {
        return investPurchaseCaptial;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public int getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public String getInterestPaymentTypeAlias() {
        return interestPaymentTypeAlias;
    }

    public double getInvestProfit() {
        return investProfit;
    }
}
