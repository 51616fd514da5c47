/*
 * Holds one product row of a holdings summary detail list: product ID, type, name and purchase
 * time plus four amounts, each bound to the JSON key of its own name. Unlike MyProductSumDto it
 * does not implement Serializable, so standard Java serialization of it throws
 * NotSerializableException.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductSumDetailDto {
	@JsonProperty("ProductId")
	private int ProductId;
	@JsonProperty("ProductType")
	private int ProductType;
	@JsonProperty("ProductName")	
	private String ProductName;
	@JsonProperty("PurchaseTime")
	private Date PurchaseTime;
	/**
	 * Here PurchaseAmount and BalanceAmount come from two distinct keys. The safe-detail DTO
	 * instead maps BalanceAmount into a field named PurchaseAmount, so code copying between the
	 * two classes must pair the balance values, not the same-named fields.
	 */
	@JsonProperty("PurchaseAmount")
	private double PurchaseAmount;
	@JsonProperty("BalanceAmount")
	private double BalanceAmount;
	@JsonProperty("InterestCaptial")
	private double InterestCaptial;
	@JsonProperty("WaitRecoverAmount")
	private double WaitRecoverAmount;
	/**
	 * Accessors are ordered differently from the fields, but binding uses the annotations, so the
	 * order does not matter.
	 */
	public int getProductType() {
		return ProductType;
	}
	public void setProductType(int productType) {
		ProductType = productType;
	}
	public int getProductId() {
		return ProductId;
	}
	public void setProductId(int productId) {
		ProductId = productId;
	}	
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public Date getPurchaseTime() {
		return PurchaseTime;
	}
	public void setPurchaseTime(Date purchaseTime) {
		PurchaseTime = purchaseTime;
	}
	public double getWaitRecoverAmount() {
		return WaitRecoverAmount;
	}
	public void setWaitRecoverAmount(double waitRecoverAmount) {
		WaitRecoverAmount = waitRecoverAmount;
	}
	public double getPurchaseAmount() {
		return PurchaseAmount;
	}
	public void setPurchaseAmount(double purchaseAmount) {
		PurchaseAmount = purchaseAmount;
	}
	public double getBalanceAmount() {
		return BalanceAmount;
	}
	public void setBalanceAmount(double balanceAmount) {
		BalanceAmount = balanceAmount;
	}
	public double getInterestCaptial() {
		return InterestCaptial;
	}
	public void setInterestCaptial(double interestCaptial) {
		InterestCaptial = interestCaptial;
	}
	
}
