/*
 * Bundles one investment recommendation for Jackson to write as a single JSON object: the list of
 * suggested products plus totals over them, such as capital, profit and term. Each annotation pins
 * the JSON key to the current field name, so renaming a field leaves the wire format unchanged.
 * Every numeric field is a wrapper or a BigDecimal, so any value that is not set stays null and is
 * written as null.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RecommendInvestProductDto implements Serializable {

    /**
     * Each element is a RecommendInvestProductInfoVo. The totals below are set separately, and
     * nothing here checks that they agree with the list, for example that totalInvestProduct
     * equals the list size.
     */
    @JsonProperty("recommendInvestProductInfoVolist")
    private List<RecommendInvestProductInfoVo> recommendInvestProductInfoVolist;

    @JsonProperty("anayTimeAmount")
    private BigDecimal anayTimeAmount;  //预计返利总额度 单位是元

    /**
     * 投资建议类型    0 表示多个定期产品模式 1 表示 单个定活两用模式
     */
    @JsonProperty("recommendType")
    private String recommendType;

    /**
     * 总资产年化利率  多个定期产品模式
     */
    @JsonProperty("annualRevenueRate")
    private BigDecimal annualRevenueRate;

    /**
     * 预计每月可收回金额 单位是元
     */
    @JsonProperty("everyMonthRecoverAmount")
    private BigDecimal everyMonthRecoverAmount;

    @JsonProperty("totalInvestProduct")
    private Integer totalInvestProduct;   //总共几个产品

    @JsonProperty("investPurchaseCaptial")
    private BigDecimal investPurchaseCaptial;   //总投资金额 单位是元

    /**
     * Term in whole months as an Integer. It stays null unless set, so readers must handle a
     * missing term.
     */
    @JsonProperty("loanLifeByMonth")
    private Integer loanLifeByMonth;

    /**
     * A BigDecimal keeps its scale when written, so a profit set as 12.50 goes out as 12.50 rather
     * than 12.5.
     */
    @JsonProperty("totalInvestProfit")
    private BigDecimal totalInvestProfit;   //总收益


    public BigDecimal getAnayTimeAmount() {
        return anayTimeAmount;
    }

    public void setAnayTimeAmount(BigDecimal anayTimeAmount) {
        this.anayTimeAmount = anayTimeAmount;
    }

    public BigDecimal getEveryMonthRecoverAmount() {
        return everyMonthRecoverAmount;
    }

    public void setEveryMonthRecoverAmount(BigDecimal everyMonthRecoverAmount) {
        this.everyMonthRecoverAmount = everyMonthRecoverAmount;
    }

    public Integer getTotalInvestProduct() {
        return totalInvestProduct;
    }

    public void setTotalInvestProduct(Integer totalInvestProduct) {
        this.totalInvestProduct = totalInvestProduct;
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

    public BigDecimal getTotalInvestProfit() {
        return totalInvestProfit;
    }

    public void setTotalInvestProfit(BigDecimal totalInvestProfit) {
        this.totalInvestProfit = totalInvestProfit;
    }

    public List<RecommendInvestProductInfoVo> getRecommendInvestProductInfoVolist() {
        return recommendInvestProductInfoVolist;
    }

    public void setRecommendInvestProductInfoVolist(List<RecommendInvestProductInfoVo> recommendInvestProductInfoVolist) {
        this.recommendInvestProductInfoVolist = recommendInvestProductInfoVolist;
    }

    public String getRecommendType() {
        return recommendType;
    }

    /**
     * Takes the mode as a String, so callers pass "0" or "1" as text, not as numbers.
     */
    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public BigDecimal getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public void setAnnualRevenueRate(BigDecimal annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }
}
