/*
 * Serializable row of the liquidity detail: one product name with its principal and interest
 * amounts. Jackson fills the private fields through the JsonProperty names, since there are no
 * setters, so the JSON keys must match these spellings exactly.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 流动性明细：一笔产品待回收的本金和利息
 */
public class MyProductMobilityDetailDto implements Serializable {
	@JsonProperty("ProductName")
	private String ProductName;
	@JsonProperty("PrincipalCaptial")
	private double PrincipalCaptial;
	@JsonProperty("InterestCaptial")
	private double InterestCaptial;

	public String getProductName() {
		return ProductName;
	}

	public double getPrincipalCaptial() {
		return PrincipalCaptial;
	}

	public double getInterestCaptial() {
		return InterestCaptial;
	}
}
