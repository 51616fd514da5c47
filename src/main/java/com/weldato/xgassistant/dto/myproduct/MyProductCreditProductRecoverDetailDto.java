/*
 * Holds one detail row of credit-product recovery: a recovery date, the recovered capital and a
 * product name. Each is bound to the JSON key shown in its @JsonProperty.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductCreditProductRecoverDetailDto {
	/**
	 * The Date is stored and returned as the same object, so callers that adjust it alter this
	 * row.
	 */
	@JsonProperty("RecoverDate")
	private Date RecoverDate;
	@JsonProperty("RecoveryCaptial")
	private double RecoveryCaptial;
	@JsonProperty("ProductName")
	private String ProductName;
	
	public Date getRecoverDate() {
		return RecoverDate;
	}
	public void setRecoverDate(Date recoverDate) {
		RecoverDate = recoverDate;
	}
	public double getRecoveryCaptial() {
		return RecoveryCaptial;
	}
	public void setRecoveryCaptial(double recoveryCaptial) {
		RecoveryCaptial = recoveryCaptial;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
}
