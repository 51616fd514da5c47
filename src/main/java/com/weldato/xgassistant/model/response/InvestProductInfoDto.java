/*
 * Holds one investment entry for a product list: id, name, type, term in months and in days,
 * income, current value, rate, expiry, exit type, logo, a custom flag, status, principal and a
 * later-launch flag. Every member is a plain field with a getter and setter, and nothing is
 * derived or checked. It implements Serializable, and its two boolean flags use accessor names
 * that differ from their field names.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

/**
 * 我的投资-标的列表-标的信息
 *
 */

public class InvestProductInfoDto implements Serializable{

    private int investProductId;//投资标id
    private String productName;//标的名称
    /**
     * productType and exitType are int codes that this class does not interpret, and both read 0
     * when unset.
     */
    private int productType;//投资标产品类型

    private int loanLifeByMonth;//按月投资期限
    private int loanLifeByDay;//按天投资期限
    /**
     * accumulatedIncome, balanceAmount and purchaseCaptial are stored separately, so nothing keeps
     * the value equal to principal plus income. A caller that needs such a relation must compute
     * it.
     */
    private double accumulatedIncome;//累计收益（投资回报）
    private double balanceAmount;//当前价值
    private double annualRevenueRate;//年化收益率
    private String expireDate;//到期时间
    private int exitType;//退出类型

    private String logoUrl;
    /**
     * The field isCustomize, the getter isCustomize() (property customize) and the setter
     * setIsCustomize (property isCustomize) do not share one bean property name. Tools that pair
     * accessors by name treat the getter and setter as different properties.
     */
    private boolean isCustomize;
    private String status;//状态
    private double purchaseCaptial;//投资本金

    /**
     * The field is reached through isAfterTimeProduct() and setAfterTimeProduct, so accessor-based
     * tools name the property afterTimeProduct while field-based mapping uses isAfterTimeProduct.
     */
    private boolean isAfterTimeProduct;//是否是后期上线产品


    public InvestProductInfoDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public boolean isAfterTimeProduct() {
        return isAfterTimeProduct;
    }

    public void setAfterTimeProduct(boolean afterTimeProduct) {
        isAfterTimeProduct = afterTimeProduct;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(boolean customize) {
        isCustomize = customize;
    }

    public int getInvestProductId() {
        return investProductId;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public int getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public double getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(double accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getExitType() {
        return exitType;
    }

    public void setExitType(int exitType) {
        this.exitType = exitType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getPurchaseCaptial() {
        return purchaseCaptial;
    }

    public void setPurchaseCaptial(double purchaseCaptial) {
        this.purchaseCaptial = purchaseCaptial;
    }
}
