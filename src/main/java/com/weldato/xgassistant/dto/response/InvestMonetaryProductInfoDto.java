/*
 * Describes one monetary-fund holding as decoded from JSON, including fund code and name, running
 * totals and a history of operations held as nested OperationInfoListEntity objects. Each field is
 * filled from the key in its @JsonProperty annotation, and the accessors only copy values in and
 * out. Numeric fields are primitives, so an absent key leaves 0 or 0.0 and cannot be told apart
 * from a real zero. Strings and the list stay null when their keys are absent.
 */
package com.weldato.xgassistant.dto.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestMonetaryProductInfoDto {

    /**
     * Declared as int, so a missing holding-day count reads as 0 rather than null.
     */
    @JsonProperty("countHoldingDay")
    private int countHoldingDay;
    @JsonProperty("totalInvestProfit")
    private double totalInvestProfit;
    @JsonProperty("fundCode")
    private String fundCode;
    @JsonProperty("investProductId")
    private int investProductId;
    @JsonProperty("balanceAmount")
    private double balanceAmount;
    @JsonProperty("fundName")
    private String fundName;
    @JsonProperty("investProductName")
    private String investProductName;
    /**
     * Decoded as a double exactly as sent; no scaling to or from a percentage happens here.
     */
    @JsonProperty("annualRevenueRate")
    private double annualRevenueRate;
    @JsonProperty("productName")
    private String productName;
    /**
     * Entries keep the JSON array order; the list is null when the key is absent.
     */
    @JsonProperty("operationInfoList")
    private List<OperationInfoListEntity> operationInfoList;
    @JsonProperty("memo")
    private String memo;

    /**
     * Decoded from its own key, separately from investProductId; the two are not checked against
     * each other.
     */
    @JsonProperty("monetaryProductId")
    private int monetaryProductId;
    /**
     * Raw date text from JSON, not parsed.
     */
    @JsonProperty("expireDate")
    private String expireDate;
    public int getCountHoldingDay() {
        return countHoldingDay;
    }

    public void setCountHoldingDay(int countHoldingDay) {
        this.countHoldingDay = countHoldingDay;
    }

    public void setTotalInvestProfit(double totalInvestProfit) {
        this.totalInvestProfit = totalInvestProfit;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setInvestProductName(String investProductName) {
        this.investProductName = investProductName;
    }

    public void setOperationInfoList(List<OperationInfoListEntity> operationInfoList) {
        this.operationInfoList = operationInfoList;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getTotalInvestProfit() {
        return totalInvestProfit;
    }

    public String getFundCode() {
        return fundCode;
    }

    public int getInvestProductId() {
        return investProductId;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public String getFundName() {
        return fundName;
    }

    public String getInvestProductName() {
        return investProductName;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<OperationInfoListEntity> getOperationInfoList() {
        return operationInfoList;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public String getProductName() {
        return productName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getMonetaryProductId() {
        return monetaryProductId;
    }

    public void setMonetaryProductId(int monetaryProductId) {
        this.monetaryProductId = monetaryProductId;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Declared static nested so Jackson can instantiate it without an outer instance. Each element
     * holds an operation code, an amount and a date string.
     */
    public static class OperationInfoListEntity {

        /**
         * An int code, so it is 0 when absent; this class does not interpret it.
         */
        @JsonProperty("operationType")
        private int operationType;
        /**
         * Taken as sent; nothing here recomputes it from earlier entries in the list.
         */
        @JsonProperty("afterAmount")
        private double afterAmount;
        /**
         * Kept as text; no sorting of entries by this date is done here.
         */
        @JsonProperty("operationDate")
        private String operationDate;

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public void setAfterAmount(double afterAmount) {
            this.afterAmount = afterAmount;
        }

        public void setOperationDate(String operationDate) {
            this.operationDate = operationDate;
        }

        public int getOperationType() {
            return operationType;
        }

        public double getAfterAmount() {
            return afterAmount;
        }

        public String getOperationDate() {
            return operationDate;
        }
    }
}
