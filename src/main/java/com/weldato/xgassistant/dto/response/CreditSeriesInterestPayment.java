/*
 * Binds one interest payment option of a credit series from JSON by its four @JsonProperty keys,
 * with plain setters and getters and no logic. The int fields stay 0 and alias stays null when
 * their keys are absent.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditSeriesInterestPayment {
    @JsonProperty("id")
    private int id;
    /**
     * The key is creditSeriesID with an uppercase ID, and it must match the payload exactly.
     */
    @JsonProperty("creditSeriesID")
    private int creditSeriesID;
    @JsonProperty("interestPaymentType")
    private int interestPaymentType;
    @JsonProperty("alias")
    private String alias;

    public void setId(int id) {
        this.id = id;
    }

    public void setCreditSeriesID(int creditSeriesID) {
        this.creditSeriesID = creditSeriesID;
    }

    public void setInterestPaymentType(int interestPaymentType) {
        this.interestPaymentType = interestPaymentType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getId() {
        return id;
    }

    public int getCreditSeriesID() {
        return creditSeriesID;
    }

    public int getInterestPaymentType() {
        return interestPaymentType;
    }

    public String getAlias() {
        return alias;
    }
}
