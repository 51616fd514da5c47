package com.weldato.xgassistant.model.response;

/**
 * A platform of the letter-sorted platform list: the entry of adapter.holder.SortModel with the
 * logo, tags, product count, rate range and trade access that the current lists show.
 */
public class SortModel extends com.weldato.xgassistant.adapter.holder.SortModel {
    /**
     * Two classes share the name SortModel, so an import must pick the one from the right package.
     */
    private String logoUrl;
    private String tags;
    /**
     * These default to 0, null and false when the reply leaves them out.
     */
    private int countSaleProduct;
    /**
     * The range is shown as given text, not parsed into numbers.
     */
    private String annualRevenueRange;
    private boolean tradeAPIAccess;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getCountSaleProduct() {
        return countSaleProduct;
    }

    public void setCountSaleProduct(int countSaleProduct) {
        this.countSaleProduct = countSaleProduct;
    }

    public String getAnnualRevenueRange() {
        return annualRevenueRange;
    }

    public void setAnnualRevenueRange(String annualRevenueRange) {
        this.annualRevenueRange = annualRevenueRange;
    }

    public boolean isTradeAPIAccess() {
        return tradeAPIAccess;
    }

    public void setTradeAPIAccess(boolean tradeAPIAccess) {
        this.tradeAPIAccess = tradeAPIAccess;
    }
}
