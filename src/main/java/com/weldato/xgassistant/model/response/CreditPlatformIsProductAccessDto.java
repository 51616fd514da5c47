/*
 * Holds one platform record as a mutable bean, not Serializable, whose setters store values
 * unchanged and whose getters return them, with nothing derived or checked.
 */
package com.weldato.xgassistant.model.response;

public class CreditPlatformIsProductAccessDto {
    private int platformId;
    private String platformCode;
    private String platformName;
    private String simpleNameAbbreviation;
    private String logoUrl;
    /**
     * tags is kept as one String and is never split into separate tags here.
     */
    private String tags;
    /**
     * countSaleProduct is stored as given and is not counted from any list here; left unset it
     * reads 0.
     */
    private int countSaleProduct;
    /**
     * The annual revenue range is a preformatted String rather than two numbers, so it cannot be
     * compared or sorted numerically without parsing.
     */
    private String annualRevenueRange;
    private boolean isTradeAPIAccess;

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
        this.simpleNameAbbreviation = simpleNameAbbreviation;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setCountSaleProduct(int countSaleProduct) {
        this.countSaleProduct = countSaleProduct;
    }

    public void setAnnualRevenueRange(String annualRevenueRange) {
        this.annualRevenueRange = annualRevenueRange;
    }

    public void setIsTradeAPIAccess(boolean isTradeAPIAccess) {
        this.isTradeAPIAccess = isTradeAPIAccess;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSimpleNameAbbreviation() {
        return simpleNameAbbreviation;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTags() {
        return tags;
    }

    public int getCountSaleProduct() {
        return countSaleProduct;
    }

    public String getAnnualRevenueRange() {
        return annualRevenueRange;
    }

    /**
     * JavaBeans introspection derives the property name isTradeAPIAccess from isIsTradeAPIAccess
     * and setIsTradeAPIAccess, so that is the key a bean-based mapper reads and writes.
     */
    public boolean isIsTradeAPIAccess() {
        return isTradeAPIAccess;
    }
}
