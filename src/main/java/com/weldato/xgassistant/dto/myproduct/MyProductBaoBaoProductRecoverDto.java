/*
 * Holds one recovery row for a product: its capital, annual revenue rate, name and an extra Rate
 * value. It is Serializable, so it can be written with standard Java serialization as well as
 * JSON.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductBaoBaoProductRecoverDto implements Serializable {

	/**
	 * Keep this constant fixed. Changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -801279389692234468L;

	@JsonProperty("Captial")
	private double Captial;
	@JsonProperty("AnnualRevenueRate")
	private double AnnualRevenueRate;	
	@JsonProperty("ProductName")
	private String ProductName;
	private double Rate;
	
	public double getCaptial() {
		return Captial;
	}
	public void setCaptial(double captial) {
		Captial = captial;
	}
	public double getAnnualRevenueRate() {
		return AnnualRevenueRate;
	}
	public void setAnnualRevenueRate(double annualRevenueRate) {
		AnnualRevenueRate = annualRevenueRate;
	}
	public double getRate() {
		return Rate;
	}
	public void setRate(double rate) {
		Rate = rate;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	
}
