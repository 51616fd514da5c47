/*
 * Holds one product record as a mutable bean: each setter stores its argument unchanged and each
 * getter returns it, with no checks, defaults or derived values. Callers fill it through the
 * setters and read it back through the getters, so the object holds whatever the last setter call
 * for each field left there. It is Serializable with no declared serialVersionUID, so the default
 * one is computed from the class shape. Adding, removing or retyping a field therefore stops
 * earlier serialized instances from being read back.
 */
package com.weldato.xgassistant.model.response;

import java.io.Serializable;

/**
 * 宝宝类产品
 */

public class BaoBaoProductDto implements Serializable {

    /**
     * The numeric fields are primitives, so a value that was never set reads back as 0 or 0.0
     * rather than null and cannot be told apart from a real zero.
     */
    private int id;
    private String productCode;
    private String productName;
    private String nameAbbreviation;
    private int fundCompanyId;
    private int redemptionWay;
    /**
     * Rates are double, so decimal values are held as the nearest binary fraction; after
     * arithmetic, for example, 0.1 + 0.2 gives 0.30000000000000004, unlike the BigDecimal rate in
     * CreditCurrentPorductDto.
     */
    private double annualRevenueRate;
    private double perMillionProfit;
    private int fundProductId;
    private String fundName;
    private String fundCode;
    private int seriesId;
    /**
     * The settlement date is a plain String that is never parsed here, so its format is whatever
     * the producer supplied.
     */
    private String settlementDate;
    private String productUrl;
    private String logoUrl;
    private boolean isDelete;
    private boolean isDisplay;

    public void setId(int id) {
        this.id = id;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setNameAbbreviation(String nameAbbreviation) {
        this.nameAbbreviation = nameAbbreviation;
    }

    public void setFundCompanyId(int fundCompanyId) {
        this.fundCompanyId = fundCompanyId;
    }

    public void setRedemptionWay(int redemptionWay) {
        this.redemptionWay = redemptionWay;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setPerMillionProfit(double perMillionProfit) {
        this.perMillionProfit = perMillionProfit;
    }

    public void setFundProductId(int fundProductId) {
        this.fundProductId = fundProductId;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public int getId() {
        return id;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getNameAbbreviation() {
        return nameAbbreviation;
    }

    public int getFundCompanyId() {
        return fundCompanyId;
    }

    public int getRedemptionWay() {
        return redemptionWay;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public double getPerMillionProfit() {
        return perMillionProfit;
    }

    public int getFundProductId() {
        return fundProductId;
    }

    public String getFundName() {
        return fundName;
    }

    public String getFundCode() {
        return fundCode;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * JavaBeans introspection derives the property name from the accessor: isIsDelete and
     * setIsDelete both map to a property named isDelete, not delete, so isDelete is the key a
     * bean-based mapper reads and writes; the same holds for isIsDisplay.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public boolean isIsDisplay() {
        return isDisplay;
    }
}
