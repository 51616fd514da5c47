/*
 * Describes a message about an interest payment on a product, adding to the base message detail
 * the platform, product, series, recovered amount and recovery date. Its platform and product
 * fields repeat those of the expiry type rather than sharing a common parent, so a change to one
 * leaves the other as it was.
 */
package com.weldato.xgassistant.dto.membermessage;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMessageDetailForCreditProductPayInterestDto extends MyMessageDetailDto {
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
	 * Held as a double, with no rounding done here.
	 */
	@JsonProperty("RecoverCaptial")
	private double RecoverCaptial;
	/**
	 * A Date rather than a string, so its JSON form follows the mapper's date settings.
	 */
	@JsonProperty("RecoverDate")
	private Date RecoverDate;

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

	public double getRecoverCaptial() {
		return RecoverCaptial;
	}

	public void setRecoverCaptial(double recoverCaptial) {
		RecoverCaptial = recoverCaptial;
	}

	public Date getRecoverDate() {
		return RecoverDate;
	}

	public void setRecoverDate(Date recoverDate) {
		RecoverDate = recoverDate;
	}

}
