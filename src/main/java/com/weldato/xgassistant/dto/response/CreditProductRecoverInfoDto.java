/*
 * Holds one recovery entry for an invested product, with capital, interest, total amount and date,
 * as Jackson 1.x decodes it from JSON keys named by @JsonProperty. Plain setters and getters read
 * and write the fields without any calculation.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class CreditProductRecoverInfoDto {

    /**
     * The getter is named isCustomize while the setter is setIsCustomize. The field annotation
     * fixes the JSON key as "isCustomize", and the field stays false when that key is absent.
     */
    @JsonProperty("isCustomize")
    private boolean isCustomize;
    public boolean isCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    @JsonProperty("investProductId")
    private int investProductId;
    @JsonProperty("logoUrl")
    private String logoUrl;
    @JsonProperty("productName")
    private String productName;
    @JsonProperty("recoverId")
    private int recoverId;
    /**
     * Each annotation string must match its JSON key character for character. Changing
     * "recoverCaptial", or any other key, stops that field from being filled, and it silently
     * stays at its default.
     */
    @JsonProperty("recoverCaptial")
    private double recoverCaptial;
    @JsonProperty("recoverInterest")
    private double recoverInterest;
    /**
     * recoverAmount is stored independently and is not computed from capital plus interest. For
     * example, 1000.0 and 50.0 yield 1050.0 here only if the JSON itself carries 1050.0.
     */
    @JsonProperty("recoverAmount")
    private double recoverAmount;
    /**
     * recoverDate is kept as the raw string and is not parsed or validated here.
     */
    @JsonProperty("recoverDate")
    private String recoverDate;

    public int getInvestProductId() {
        return investProductId;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRecoverId() {
        return recoverId;
    }

    public void setRecoverId(int recoverId) {
        this.recoverId = recoverId;
    }

    public double getRecoverCaptial() {
        return recoverCaptial;
    }

    public void setRecoverCaptial(double recoverCaptial) {
        this.recoverCaptial = recoverCaptial;
    }

    public double getRecoverInterest() {
        return recoverInterest;
    }

    public void setRecoverInterest(double recoverInterest) {
        this.recoverInterest = recoverInterest;
    }

    public double getRecoverAmount() {
        return recoverAmount;
    }

    public void setRecoverAmount(double recoverAmount) {
        this.recoverAmount = recoverAmount;
    }

    public String getRecoverDate() {
        return recoverDate;
    }

    public void setRecoverDate(String recoverDate) {
        this.recoverDate = recoverDate;
    }
}
