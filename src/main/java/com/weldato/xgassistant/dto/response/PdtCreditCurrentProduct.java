/*
 * Serializable, Jackson-mapped description of one credit current product. It holds identity and
 * name fields, activation and withdraw rule texts, a lockup period in months and days, fixed-rate
 * and compound-rate flags with a fixed rate, two revenue rates, per-million profit, scale, total
 * investment, a publish date, and display, delete and online state. Most fields use boxed Integer,
 * Boolean or BigDecimal types, so a missing JSON key leaves them null rather than zero or false.
 * The two revenue rates are the exception: as primitive doubles they default to 0.0. Every
 * accessor reads or writes its field with no conversion.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding or removing members changes it, and bytes written before the change can no longer be
 * read.
 */
public class PdtCreditCurrentProduct implements Serializable {

	/**
	 * Rule texts are plain strings, shown as received and not parsed here.
	 */
	@JsonProperty("activationRules")
	private String activationRules;

	/**
	 * 投资平台收益率信息
	 */
	@JsonProperty("annualRevenueRate")
	private double annualRevenueRate;

	@JsonProperty("creditCurrentSeriesId")
	private Integer creditCurrentSeriesId;

	/**
	 * Stored separately from annualRevenueRate; nothing here derives either rate from the other.
	 */
	@JsonProperty("displayAnnualRevenueRate")
	private double displayAnnualRevenueRate;

	/**
	 * BigDecimal keeps the decimal exactly as sent, so 0.045 stays 0.045 instead of the nearest
	 * double. Compare values with compareTo, because equals also compares scale and treats 0.045
	 * and 0.0450 as different.
	 */
	@JsonProperty("fixedRate")
	private java.math.BigDecimal fixedRate;

	@JsonProperty("id")
	private Integer id;

	/**
	 * Boolean flags here may be null; using getIsCompoundRate directly in an if statement unboxes
	 * it and throws NullPointerException when the key was absent.
	 */
	@JsonProperty("isCompoundRate")
	private Boolean isCompoundRate;

	@JsonProperty("isDelete")
	private Boolean isDelete;

	@JsonProperty("isDisplay")
	private Boolean isDisplay;

	@JsonProperty("isFixedRate")
	private Boolean isFixedRate;

	/**
	 * Months and days are two independent values; this class does not convert one into the other
	 * or combine them.
	 */
	@JsonProperty("lockupPeriodDays")
	private Integer lockupPeriodDays;

	@JsonProperty("lockupPeriodMonths")
	private Integer lockupPeriodMonths;

	@JsonProperty("nameAbbreviation")
	private String nameAbbreviation;

	@JsonProperty("needSubscribe")
	private Boolean needSubscribe;

	/**
	 * A nullable numeric code that this class stores but does not interpret.
	 */
	@JsonProperty("onlineState")
	private Integer onlineState;

	/**
	 * BigDecimal here, while the MonetaryProductSettlementDto field of the same name is a double;
	 * mapping between the two types loses exactness.
	 */
	@JsonProperty("perMillionProfit")
	private java.math.BigDecimal perMillionProfit;

	@JsonProperty("productCode")
	private String productCode;

	@JsonProperty("productIntroduction")
	private String productIntroduction;

	@JsonProperty("productName")
	private String productName;

	@JsonProperty("productUrl")
	private String productUrl;

	/**
	 * No format is declared, so Jackson's default Date handling applies to this field.
	 */
	@JsonProperty("publishDate")
	private java.util.Date publishDate;

	@JsonProperty("scale")
	private java.math.BigDecimal scale;

	@JsonProperty("totalInvestment")
	private java.math.BigDecimal totalInvestment;

	@JsonProperty("withdrawRules")
	private String withdrawRules;

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getNameAbbreviation() {
		return this.nameAbbreviation;
	}

	public void setNameAbbreviation(String nameAbbreviation) {
		this.nameAbbreviation = nameAbbreviation;
	}

	public String getProductName() {
		return this.productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Integer getCreditCurrentSeriesId() {
		return this.creditCurrentSeriesId;
	}

	public void setCreditCurrentSeriesId(Integer creditCurrentSeriesId) {
		this.creditCurrentSeriesId = creditCurrentSeriesId;
	}

	public String getProductUrl() {
		return this.productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public java.math.BigDecimal getTotalInvestment() {
		return this.totalInvestment;
	}

	public void setTotalInvestment(java.math.BigDecimal totalInvestment) {
		this.totalInvestment = totalInvestment;
	}

	public String getActivationRules() {
		return this.activationRules;
	}

	public void setActivationRules(String activationRules) {
		this.activationRules = activationRules;
	}

	public String getWithdrawRules() {
		return this.withdrawRules;
	}

	public void setWithdrawRules(String withdrawRules) {
		this.withdrawRules = withdrawRules;
	}

	public java.util.Date getPublishDate() {
		return this.publishDate;
	}

	public void setPublishDate(java.util.Date publishDate) {
		this.publishDate = publishDate;
	}

	public Integer getLockupPeriodMonths() {
		return this.lockupPeriodMonths;
	}

	public void setLockupPeriodMonths(Integer lockupPeriodMonths) {
		this.lockupPeriodMonths = lockupPeriodMonths;
	}

	public Integer getLockupPeriodDays() {
		return this.lockupPeriodDays;
	}

	public void setLockupPeriodDays(Integer lockupPeriodDays) {
		this.lockupPeriodDays = lockupPeriodDays;
	}

	public Boolean getNeedSubscribe() {
		return this.needSubscribe;
	}

	public void setNeedSubscribe(Boolean needSubscribe) {
		this.needSubscribe = needSubscribe;
	}

	public String getProductIntroduction() {
		return this.productIntroduction;
	}

	public void setProductIntroduction(String productIntroduction) {
		this.productIntroduction = productIntroduction;
	}

	public java.math.BigDecimal getFixedRate() {
		return this.fixedRate;
	}

	public void setFixedRate(java.math.BigDecimal fixedRate) {
		this.fixedRate = fixedRate;
	}

	/**
	 * Bean rules accept an is-prefixed getter only for primitive boolean, so this Boolean is
	 * exposed through the get prefix as getIsFixedRate.
	 */
	public Boolean getIsFixedRate() {
		return this.isFixedRate;
	}

	public void setIsFixedRate(Boolean isFixedRate) {
		this.isFixedRate = isFixedRate;
	}

	public Boolean getIsCompoundRate() {
		return this.isCompoundRate;
	}

	public void setIsCompoundRate(Boolean isCompoundRate) {
		this.isCompoundRate = isCompoundRate;
	}

	/**
	 * Returns a primitive, so a missing key reads as 0.0 and cannot be told apart from a real zero
	 * rate.
	 */
	public double getDisplayAnnualRevenueRate() {
		return this.displayAnnualRevenueRate;
	}

	public void setDisplayAnnualRevenueRate(double displayAnnualRevenueRate) {
		this.displayAnnualRevenueRate = displayAnnualRevenueRate;
	}

	public double getAnnualRevenueRate() {
		return this.annualRevenueRate;
	}

	public void setAnnualRevenueRate(double annualRevenueRate) {
		this.annualRevenueRate = annualRevenueRate;
	}

	public java.math.BigDecimal getPerMillionProfit() {
		return this.perMillionProfit;
	}

	public void setPerMillionProfit(java.math.BigDecimal perMillionProfit) {
		this.perMillionProfit = perMillionProfit;
	}

	public Boolean getIsDelete() {
		return this.isDelete;
	}

	public void setIsDelete(Boolean isDelete) {
		this.isDelete = isDelete;
	}

	public Boolean getIsDisplay() {
		return this.isDisplay;
	}

	public void setIsDisplay(Boolean isDisplay) {
		this.isDisplay = isDisplay;
	}

	public Integer getOnlineState() {
		return this.onlineState;
	}

	public void setOnlineState(Integer onlineState) {
		this.onlineState = onlineState;
	}

	public java.math.BigDecimal getScale() {
		return this.scale;
	}

	public void setScale(java.math.BigDecimal scale) {
		this.scale = scale;
	}
}
