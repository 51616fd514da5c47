/*
 * Describes one credit platform as Jackson 1.x decodes it from JSON. Each private field is bound
 * to the key given in its @JsonProperty, and paired setters and getters expose the values
 * unchanged. Unlike several DTOs in the same package, it implements neither Serializable nor
 * Parcelable.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class CreditPlatformIsProductAccessDto {
	@JsonProperty("simpleNameAbbreviation")
	private String simpleNameAbbreviation;
	@JsonProperty("platformCode")
	private String platformCode;
	@JsonProperty("platformName")
	private String platformName;
	/**
	 * tags is a single String, not a list; any splitting into separate tags is left to whoever
	 * reads it.
	 */
	@JsonProperty("tags")
	private String tags;
	/**
	 * turnover and avgAnnualRevenueRate are doubles stored exactly as received. The average is not
	 * computed here from any product data.
	 */
	@JsonProperty("turnover")
	private double turnover;
	/**
	 * countSaleProduct is a count taken straight from the JSON; it reads 0 when the key is
	 * missing.
	 */
	@JsonProperty("countSaleProduct")
	private int countSaleProduct;
	@JsonProperty("logoUrl")
	private String logoUrl;
	@JsonProperty("avgAnnualRevenueRate")
	private double avgAnnualRevenueRate;
	@JsonProperty("platformId")
	private int platformId;

	public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
		this.simpleNameAbbreviation = simpleNameAbbreviation;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public void setTurnover(double turnover) {
		this.turnover = turnover;
	}

	public void setCountSaleProduct(int countSaleProduct) {
		this.countSaleProduct = countSaleProduct;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setAvgAnnualRevenueRate(double avgAnnualRevenueRate) {
		this.avgAnnualRevenueRate = avgAnnualRevenueRate;
	}

	public void setPlatformId(int platformId) {
		this.platformId = platformId;
	}

	public String getSimpleNameAbbreviation() {
		return simpleNameAbbreviation;
	}

	public String getPlatformCode() {
		return platformCode;
	}

	public String getPlatformName() {
		return platformName;
	}

	public double getTurnover() {
		return turnover;
	}

	public int getCountSaleProduct() {
		return countSaleProduct;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public double getAvgAnnualRevenueRate() {
		return avgAnnualRevenueRate;
	}

	public int getPlatformId() {
		return platformId;
	}
    /**
     * Returns the raw tags string, which is null if the JSON had no "tags" key.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
