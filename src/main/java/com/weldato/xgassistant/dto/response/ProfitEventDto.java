/*
 * Holds one investment operation on a user's product for a JSON response. Several fields go out
 * under keys that differ from their Java names, so the JSON and the Java code use different words
 * for the same value.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProfitEventDto {
    @JsonProperty(value = "myProductId")
    private int myProductId;

    @JsonProperty(value = "investProductName")
    private String productName;

    /**
     * The date is kept as a preformatted string and sent unchanged under spotTime; nothing here
     * parses or checks its format.
     */
    @JsonProperty(value = "spotTime")
    private String operationDate;

    @JsonProperty(value = "investment")
    private double investment;

    @JsonProperty(value = "operateType")
    private String operationType;

    /**
     * Sent under annualRevenueRate. A float keeps about seven significant digits, so a rate such
     * as 0.1 is held as the nearest float value.
     */
    @JsonProperty(value = "annualRevenueRate")
    private float investAnnualRate;

    public void setInvestAnnualRate(float investAnnualRate) {
        this.investAnnualRate = investAnnualRate;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setMyProductId(int myProductId) {
        this.myProductId = myProductId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setInvestment(double investment) {
        this.investment = investment;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public float getInvestAnnualRate() {
        return investAnnualRate;
    }

    public String getOperationType() {
        return operationType;
    }

    public int getMyProductId() {
        return myProductId;
    }

    public String getProductName() {
        return productName;
    }

    public double getInvestment() {
        return investment;
    }

    public String getOperationDate() {
        return operationDate;
    }
}
