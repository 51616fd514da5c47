/*
 * Holds one product record as Jackson 1.x decodes it from JSON, filling each field from the exact,
 * capitalized key named in its @JsonProperty. If a key is renamed in the response, the matching
 * annotation must change here. Getters and setters only copy values, with no check or conversion,
 * and the two rates are plain doubles.
 */
package com.weldato.xgassistant.dto.baseentity;

import org.codehaus.jackson.annotate.JsonProperty;

public class BaoBaoProductDto {
    @JsonProperty("FundCode")
    private String FundCode;

    /**
     * Primitive int, so a response without ProductID leaves 0 here, and that 0 cannot be told
     * apart from a real id of zero.
     */
    @JsonProperty("ProductID")
    private int ProductID;

    @JsonProperty("ProductCode")
    private String ProductCode;

    @JsonProperty("JointFund")
    private String JointFund;

    /**
     * 产品轮廓
     **/
    @JsonProperty("ProductName")
    private String ProductName;
    /**
     * 每万元收益
     **/
    @JsonProperty("PerMillionProfit")
    private double PerMillionProfit;

    /**
     * 年化收益率
     **/
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;

    public String getFundCode() {
        return FundCode;
    }

    public void setFundCode(String fundCode) {
        FundCode = fundCode;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getJointFund() {
        return JointFund;
    }

    public void setJointFund(String jointFund) {
        JointFund = jointFund;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public double getPerMillionProfit() {
        return PerMillionProfit;
    }

    public void setPerMillionProfit(double perMillionProfit) {
        PerMillionProfit = perMillionProfit;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }
}
