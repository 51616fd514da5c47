/*
 * Describes a message about a product reaching expiry, extending the base message detail with
 * platform, product, series, amount and expiry date. Serializing an instance writes the inherited
 * base keys alongside these, each under the capitalized name its @JsonProperty gives.
 */
package com.weldato.xgassistant.dto.membermessage;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

// 信托产品过期消息
public class MyMessageDetailForCreditProductExpireDto extends MyMessageDetailDto {
	@JsonProperty("PlatformID")
	private int PlatformID;
	@JsonProperty("PlatformName")
	private String PlatformName;
	@JsonProperty("PlatformCode")
	private String PlatformCode;
	@JsonProperty("ProductName")
	private String ProductName;
	@JsonProperty("SeriesName")
	private String SeriesName;

	/**
	 * The amount is held as a double and has no scale or rounding applied here.
	 */
	@JsonProperty("ExpireRecoverCaptial")
	private double ExpireRecoverCaptial;
	/**
	 * Unlike the inherited string times, this is a Date, which Jackson writes as a numeric
	 * timestamp unless its mapper is configured otherwise.
	 */
	@JsonProperty("ExpireDate")
	private Date ExpireDate;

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

	public String getSeriesName() {
		return SeriesName;
	}

	public void setSeriesName(String seriesName) {
		SeriesName = seriesName;
	}

	public double getExpireRecoverCaptial() {
		return ExpireRecoverCaptial;
	}

	public void setExpireRecoverCaptial(double expireRecoverCaptial) {
		ExpireRecoverCaptial = expireRecoverCaptial;
	}

	public Date getExpireDate() {
		return ExpireDate;
	}

	public void setExpireDate(Date expireDate) {
		ExpireDate = expireDate;
	}

}
