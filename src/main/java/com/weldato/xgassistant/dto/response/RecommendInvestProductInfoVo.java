/*
 * Describes one product inside a recommendation: the amount to invest in it, its expected return,
 * its repayment terms, and either a current or a credit product object nested inside it. The class
 * holds both nested objects, and which one is filled is up to the code that builds it. Every field
 * can be null except productType and productId, which are primitives and default to 0.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;
import java.math.BigDecimal;

import org.codehaus.jackson.annotate.JsonProperty;

public class RecommendInvestProductInfoVo implements Serializable {

    /**
     * Primitive int, so a type that was never set is written as 0, and a client cannot tell it
     * apart from a real type code of 0.
     */
    @JsonProperty("productType")
    private int productType;

    @JsonProperty("productId")
    private int productId;

    @JsonProperty("productName")
    private String productName;

    @JsonProperty("logoUrl")
    private String logoUrl;


    @JsonProperty("annualRevenueRate")
    private BigDecimal annualRevenueRate;  //预期年化收益

    @JsonProperty("investPurchaseCaptial")
    private BigDecimal investPurchaseCaptial;   //投资金额

    @JsonProperty("loanLifeByMonth")
    private Integer loanLifeByMonth;   //期限 只有定期产品及有的属性 如 三个月 六个月

    /**
     * （0 按日计息的固定周期还款；1 按日计息的不固定周期还款；
     *             2 按日计息的到期还款；3 按月计息的到期还款；4按月计息的按季还款
     */
    @JsonProperty("interestPaymentTypeAlias")
    private String interestPaymentTypeAlias;   //还款方式

    /**
     * A Boolean wrapper, so besides true and false it stays null when never set.
     */
    @JsonProperty("isCompoundRate")
    private Boolean isCompoundRate; //是否复利

    @JsonProperty("investProfit")
    private BigDecimal investProfit;  //投资收益（单个产品）

    @JsonProperty("currentProduct")
    private PdtCreditCurrentProduct currentProduct;  //活期

    @JsonProperty("creditProduct")
    private CreditProductNewestSummeryDto creditProduct;  //定期

    /**
     * Term length in days, held apart from loanLifeByMonth. Nothing here converts one to the
     * other, so a three-month term may be set in months, in days or in both.
     */
    @JsonProperty("loanLifeByDay")
    private Integer loanLifeByDay;  //定期产品的限定期限的天数

    @JsonProperty("platformName")
    private String platformName;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public Integer getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public void setLoanLifeByDay(Integer loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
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

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Reads productName despite the accessor's spelling. The key productName comes from the field
     * annotation.
     */
    public String getProductNmae() {
        return productName;
    }

    public void setProductNmae(String productNmae) {
        this.productName = productNmae;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public BigDecimal getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public void setAnnualRevenueRate(BigDecimal annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public BigDecimal getInvestPurchaseCaptial() {
        return investPurchaseCaptial;
    }

    public void setInvestPurchaseCaptial(BigDecimal investPurchaseCaptial) {
        this.investPurchaseCaptial = investPurchaseCaptial;
    }

    public Integer getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public void setLoanLifeByMonth(Integer loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public String getInterestPaymentTypeAlias() {
        return interestPaymentTypeAlias;
    }

    public void setInterestPaymentTypeAlias(String interestPaymentTypeAlias) {
        this.interestPaymentTypeAlias = interestPaymentTypeAlias;
    }

    public Boolean getIsCompoundRate() {
        return isCompoundRate;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches isCompoundRate without
     * a this prefix.
     */
    public void setIsCompoundRate(Boolean compoundRate) {
        isCompoundRate = compoundRate;
    }

    public BigDecimal getInvestProfit() {
        return investProfit;
    }

    public void setInvestProfit(BigDecimal investProfit) {
        this.investProfit = investProfit;
    }
}
