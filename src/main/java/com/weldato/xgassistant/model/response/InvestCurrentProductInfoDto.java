/*
 * Carries the detail of one current product: ids, names, rates, balance, profit, holding days, two
 * flags and a list of operation records, each with a plain getter and setter. Unlike most of the
 * types alongside it, it does not implement Serializable. The ids, exitType, countHoldingDay and
 * both flags are boxed types, so an absent value stays null instead of becoming 0 or false.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * 活期产品详情返回参数类
 */
public class InvestCurrentProductInfoDto {
    /**
     * 投资产品id
     */
    private Integer investProductId;

    /**
     * 活期产品id
     */
    private Integer currentProductId;

    private String investProductName;

    private String currentSeriesName;

    /**
     * 展示年化利率
     */
    private double displayAnnualRevenueRate;

    /**
     * 年化利率
     */
    private double annualRevenueRate;

    /**
     * 退出类型
     */
    private Integer exitType;

    /**
     * perMillionProfit is a double stored as given. No code here derives it from the rate or the
     * balance.
     */
    private double perMillionProfit;

    /**
     * 持有金额
     */
    private double balanceAmount;

    /**
     * 累计收益
     */
    private double totalInvestProfit;

    /**
     * 备注
     */
    private String memo;

    /**
     * logo地址
     */
    private String logoUrl;

    /**
     * 持有天数
     */
    private Integer countHoldingDay;

    /**
     * 是否自定义系列
     */
    private Boolean isCustomize;

    /**
     * setOperationInfoList stores the list reference without copying, and the getter returns that
     * same reference. The field is null when never set.
     */
    private List<CurrentProductOperationVO> operationInfoList;

    /**
     * expireDate is held as a String exactly as given, with no parsing or format check.
     */
    private String expireDate;

    /**
     * 是否是复利
      */
    private Boolean isCompoundRate;

    /**
     * Nothing is assigned here, so the Integer and Boolean fields start as null while the double
     * fields start at 0.0.
     */
    public InvestCurrentProductInfoDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public Integer getInvestProductId() {
        return investProductId;
    }

    public void setInvestProductId(Integer investProductId) {
        this.investProductId = investProductId;
    }

    public Integer getCurrentProductId() {
        return currentProductId;
    }

    public void setCurrentProductId(Integer currentProductId) {
        this.currentProductId = currentProductId;
    }

    public String getInvestProductName() {
        return investProductName;
    }

    public void setInvestProductName(String investProductName) {
        this.investProductName = investProductName;
    }

    public String getCurrentSeriesName() {
        return currentSeriesName;
    }

    public void setCurrentSeriesName(String currentSeriesName) {
        this.currentSeriesName = currentSeriesName;
    }

    public double getDisplayAnnualRevenueRate() {
        return displayAnnualRevenueRate;
    }

    public void setDisplayAnnualRevenueRate(double displayAnnualRevenueRate) {
        this.displayAnnualRevenueRate = displayAnnualRevenueRate;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public double getPerMillionProfit() {
        return perMillionProfit;
    }

    public void setPerMillionProfit(double perMillionProfit) {
        this.perMillionProfit = perMillionProfit;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getTotalInvestProfit() {
        return totalInvestProfit;
    }

    public void setTotalInvestProfit(double totalInvestProfit) {
        this.totalInvestProfit = totalInvestProfit;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns an Integer, so assigning the result to an int when exitType was never set unboxes
     * null and throws NullPointerException. For example, int t = dto.getExitType() fails on a
     * freshly built object.
     */
    public Integer getExitType() {
        return exitType;
    }

    public void setExitType(Integer exitType) {
        this.exitType = exitType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getCountHoldingDay() {
        return countHoldingDay;
    }

    public void setCountHoldingDay(Integer countHoldingDay) {
        this.countHoldingDay = countHoldingDay;
    }

    /**
     * The Boolean may be null, so a test such as if (dto.getIsCustomize()) throws
     * NullPointerException when the flag was never set.
     */
    public Boolean getIsCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(Boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    public List<CurrentProductOperationVO> getOperationInfoList() {
        return operationInfoList;
    }

    public void setOperationInfoList(List<CurrentProductOperationVO> operationInfoList) {
        this.operationInfoList = operationInfoList;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * The same null rule applies as for getIsCustomize: a fresh object returns null here, not
     * false.
     */
    public Boolean getIsCompoundRate() {
        return isCompoundRate;
    }

    public void setIsCompoundRate(Boolean isCompoundRate) {
        this.isCompoundRate = isCompoundRate;
    }
}
