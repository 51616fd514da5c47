/*
 * Holds a credit current product's id, name and display annual revenue rate as Jackson 1.x decodes
 * them from JSON keys named by @JsonProperty. It is Serializable, and its accessors only read and
 * write fields.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;
import java.math.BigDecimal;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditCurrentPorductDto implements Serializable {
	/**
	 * The boxed Integer stays null when the key is absent, rather than becoming 0.
	 */
	@JsonProperty("creditCurrentProductId")
	private Integer creditCurrentProductId;
	@JsonProperty("creditCurrentProductName")
	private String creditCurrentProductName;
	/**
	 * BigDecimal keeps the decimal digits of the JSON number exactly, unlike a double.
	 */
	@JsonProperty("displayAnnualRevenueRate")
	private BigDecimal displayAnnualRevenueRate;

	public Integer getCreditCurrentProductId() {
		return creditCurrentProductId;
	}
	public void setCreditCurrentProductId(Integer creditCurrentProductId) {
		this.creditCurrentProductId = creditCurrentProductId;
	}
	public String getCreditCurrentProductName() {
		return creditCurrentProductName;
	}
	public void setCreditCurrentProductName(String creditCurrentProductName) {
		this.creditCurrentProductName = creditCurrentProductName;
	}
	public BigDecimal getDisplayAnnualRevenueRate() {
		return displayAnnualRevenueRate;
	}
	public void setDisplayAnnualRevenueRate(BigDecimal displayAnnualRevenueRate) {
		this.displayAnnualRevenueRate = displayAnnualRevenueRate;
	}
}
