/*
 * Extends the member message with the product it refers to: platform id, name and code, product
 * name, annual revenue rate, and loan life in months and in days. Jackson 1.x also collects the
 * annotated fields of MyMessageDetailDto, so one JSON object fills both the inherited message keys
 * and these product keys.
 */
package com.weldato.xgassistant.dto.market;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMessageDetailForNewProductDto extends MyMessageDetailDto {
    /**
     * This class uses the key PlatformID with a capital ID, unlike the PlatformId key in the
     * monitor DTOs. A JSON object written for one spelling will not fill the other.
     */
    @JsonProperty("PlatformID")
    private int PlatformID;
    @JsonProperty("PlatformName")
    private String PlatformName;
    @JsonProperty("PlatformCode")
    private String PlatformCode;
    @JsonProperty("ProductName")
    private String ProductName;
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;
    /**
     * Loan life is held in two separate ints, one in months and one in days. Each is 0 when its
     * key is absent, and this class does not combine them.
     */
    @JsonProperty("LoanLifeByMonth")
    private int LoanLifeByMonth;
    @JsonProperty("LoanLifeByDay")
    private int LoanLifeByDay;

    public int getPlatformID() {
        return PlatformID;
    }

    public void setPlatformID(int platformID) {
        PlatformID = platformID;
    }

    public String getPlatformName() {
        return PlatformName;
    }

    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }

    public String getPlatformCode() {
        return PlatformCode;
    }

    public void setPlatformCode(String platformCode) {
        PlatformCode = platformCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }

    public int getLoanLifeByMonth() {
        return LoanLifeByMonth;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        LoanLifeByMonth = loanLifeByMonth;
    }

    public int getLoanLifeByDay() {
        return LoanLifeByDay;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        LoanLifeByDay = loanLifeByDay;
    }
}
