/*
 * Holds one current-product holding as decoded from a JSON object by the Jackson 1.x annotations.
 * Each field is filled from the JSON key named in its @JsonProperty, and the getters and setters
 * only read and replace those fields. The doubles fall back to 0.0 when a key is absent, while the
 * Integer, Boolean, String and List fields stay null. Only the boxed fields can tell a missing
 * value apart from a zero one. Nested CurrentProductOperationVO items in the operation list are
 * decoded the same way.
 */
package com.weldato.xgassistant.dto.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestCurrentProductInfoDto {

    /**
     * Decoded from its own key, independently of displayAnnualRevenueRate; nothing in this class
     * derives one rate from the other.
     */
    @JsonProperty("annualRevenueRate")
    private double annualRevenueRate;
    @JsonProperty("balanceAmount")
    private double balanceAmount;
    @JsonProperty("investProductId")
    private Integer investProductId;
    @JsonProperty("currentSeriesName")
    private String currentSeriesName;
    @JsonProperty("displayAnnualRevenueRate")
    private double displayAnnualRevenueRate;
    @JsonProperty("investProductName")
    private String investProductName;
    /**
     * Integer code copied as-is from JSON and not interpreted in this class; it is null when the
     * key is absent.
     */
    @JsonProperty("exitType")
    private Integer exitType;
    @JsonProperty("currentProductId")
    private Integer currentProductId;
    @JsonProperty("logoUrl")
    private String logoUrl;
    /**
     * A primitive double, so an absent key and a sent value of 0 both read back as 0.0.
     */
    @JsonProperty("perMillionProfit")
    private double perMillionProfit;
    @JsonProperty("totalInvestProfit")
    private double totalInvestProfit;
    @JsonProperty("memo")
    private String memo;
    @JsonProperty("countHoldingDay")
    private Integer countHoldingDay;
    /**
     * A boxed Boolean that is null when the key is absent, so unboxing getIsCustomize() into a
     * boolean then throws NullPointerException.
     */
    @JsonProperty("isCustomize")
    private Boolean isCustomize;

    /**
     * Null when the key is absent or the JSON value is null; callers iterating it need to check
     * first.
     */
    @JsonProperty("operationInfoList")
    private List<CurrentProductOperationVO> operationInfoList;

    /**
     * Kept as the raw JSON text; no date parsing or format check happens here.
     */
    @JsonProperty("expireDate")
    private String expireDate;

    @JsonProperty("isCompoundRate")
    private Boolean isCompoundRate;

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
     * The JSON name comes from the field annotation, so this getter's naming does not change the
     * wire key isCustomize.
     */
    public Boolean getIsCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(Boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    /**
     * Returns the stored list reference, not a copy, so changes a caller makes to it show up in
     * this object.
     */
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
     * May return null when the key was absent, like the other boxed getters here.
     */
    public Boolean getIsCompoundRate() {
        return isCompoundRate;
    }

    public void setIsCompoundRate(Boolean isCompoundRate) {
        this.isCompoundRate = isCompoundRate;
    }
}
