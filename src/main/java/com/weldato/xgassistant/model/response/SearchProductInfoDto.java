/*
 * Holds one product found by a search: type, id, name, platform name, logo URL, annual rate and
 * compound flag, with optional current and credit product details. Unlike
 * RecommendInvestProductInfoVo, it is not Serializable and has no capital, term or profit fields.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

/**
 * 搜索投资产品
 */
public class SearchProductInfoDto {

    private int productType;
    private int productId;
    private String productName;
    private String platformName;
    private String logoUrl;
    private double annualRevenueRate;
    /**
     * The setIsCompoundRate and isIsCompoundRate pair forms the JavaBeans property isCompoundRate,
     * unlike the compoundRate property of RecommendInvestProductInfoVo. Code copying between the
     * two classes must map these names by hand.
     */
    private boolean isCompoundRate;
    /**
     * Both detail objects start null and are set independently. Nothing here checks them against
     * productType, so callers must null-check whichever one they read.
     */
    private PdtCreditCurrentProduct currentProduct;
    private CreditProductNewestSummeryDto creditProduct;

    public SearchProductInfoDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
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

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setIsCompoundRate(boolean isCompoundRate) {
        this.isCompoundRate = isCompoundRate;
    }

    public void setCurrentProduct(PdtCreditCurrentProduct currentProduct) {
        this.currentProduct = currentProduct;
    }

    public void setCreditProduct(CreditProductNewestSummeryDto creditProduct) {
        this.creditProduct = creditProduct;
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

    public String getPlatformName() {
        return platformName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public boolean isIsCompoundRate() {
        return isCompoundRate;
    }

    public PdtCreditCurrentProduct getCurrentProduct() {
        return currentProduct;
    }

    public CreditProductNewestSummeryDto getCreditProduct() {
        return creditProduct;
    }

}
