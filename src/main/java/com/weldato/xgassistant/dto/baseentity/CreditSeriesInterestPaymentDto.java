/*
 * One interest payment option of a credit series, as Jackson 1.x reads it: the series id, an
 * integer payment type code under the same key CreditProductDto uses, and a text Alias. Missing
 * int keys leave 0, and a missing Alias leaves null.
 */
package com.weldato.xgassistant.dto.baseentity;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditSeriesInterestPaymentDto {
    @JsonProperty("CreditSeriesID")
    private int CreditSeriesID;
    @JsonProperty("InterestPaymentType")
    private int InterestPaymentType;
    @JsonProperty("Alias")
    private String Alias;

    public int getCreditSeriesID() {
        return CreditSeriesID;
    }

    public void setCreditSeriesID(int creditSeriesID) {
        CreditSeriesID = creditSeriesID;
    }

    public int getInterestPaymentType() {
        return InterestPaymentType;
    }

    public void setInterestPaymentType(int interestPaymentType) {
        InterestPaymentType = interestPaymentType;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }
}
