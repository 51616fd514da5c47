/*
 * Holds one fund product record decoded from JSON by Jackson 1.x. Each private field carries a
 * @JsonProperty naming its JSON key, and the setters and getters read and write those fields
 * directly. No value is computed or checked here: what is set is what is returned. Implementing
 * Serializable lets a whole record pass through Java object serialization.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class BaoBaoProductDto implements Serializable {
	@JsonProperty("productCode")
	private String productCode;
	/**
	 * Primitive int, double and boolean fields fall back to 0, 0.0 or false when their key is
	 * missing from the JSON, so a missing value and a real zero or false cannot be told apart.
	 */
	@JsonProperty("redemptionWay")
	private int redemptionWay;
	@JsonProperty("fundCode")
	private String fundCode;
	/**
	 * perMillionProfit and annualRevenueRate are doubles, so decimal figures from JSON are held as
	 * binary floating point; a value such as 0.1 is not stored exactly.
	 */
	@JsonProperty("perMillionProfit")
	private double perMillionProfit;
	@JsonProperty("fundName")
	private String fundName;
	@JsonProperty("logoUrl")
	private String logoUrl;
	@JsonProperty("fundProductId")
	private int fundProductId;
	@JsonProperty("isDelete")
	private boolean isDelete;
	@JsonProperty("id")
	private int id;
	@JsonProperty("isDisplay")
	private boolean isDisplay;
	/**
	 * settlementDate stays the raw string from the JSON and is never parsed here, so its format is
	 * whatever the sender used.
	 */
	@JsonProperty("settlementDate")
	private String settlementDate;
	@JsonProperty("fundCompanyId")
	private int fundCompanyId;
	@JsonProperty("productUrl")
	private String productUrl;
	@JsonProperty("nameAbbreviation")
	private String nameAbbreviation;
	@JsonProperty("annualRevenueRate")
	private double annualRevenueRate;
	@JsonProperty("productName")
	private String productName;
	@JsonProperty("seriesId")
	private int seriesId;

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setRedemptionWay(int redemptionWay) {
		this.redemptionWay = redemptionWay;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public void setPerMillionProfit(double perMillionProfit) {
		this.perMillionProfit = perMillionProfit;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setFundProductId(int fundProductId) {
		this.fundProductId = fundProductId;
	}

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDisplay(boolean isDisplay) {
		this.isDisplay = isDisplay;
	}

	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}

	public void setFundCompanyId(int fundCompanyId) {
		this.fundCompanyId = fundCompanyId;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public void setNameAbbreviation(String nameAbbreviation) {
		this.nameAbbreviation = nameAbbreviation;
	}

	public void setAnnualRevenueRate(double annualRevenueRate) {
		this.annualRevenueRate = annualRevenueRate;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}

	public String getProductCode() {
		return productCode;
	}

	public int getRedemptionWay() {
		return redemptionWay;
	}

	public String getFundCode() {
		return fundCode;
	}

	public double getPerMillionProfit() {
		return perMillionProfit;
	}

	public String getFundName() {
		return fundName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public int getFundProductId() {
		return fundProductId;
	}

	/**
	 * The doubled "Is" keeps the bean name in line with the field: the "is" prefix is stripped,
	 * giving "isDelete". That is the same name setIsDelete yields and the same key as the
	 * annotation, so all three refer to one property.
	 */
	public boolean isIsDelete() {
		return isDelete;
	}

	public int getId() {
		return id;
	}

	public boolean isIsDisplay() {
		return isDisplay;
	}

	public String getSettlementDate() {
		return settlementDate;
	}

	public int getFundCompanyId() {
		return fundCompanyId;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public String getNameAbbreviation() {
		return nameAbbreviation;
	}

	public double getAnnualRevenueRate() {
		return annualRevenueRate;
	}

	public String getProductName() {
		return productName;
	}

	public int getSeriesId() {
		return seriesId;
	}

}
