/*
 * Holds one product row of a holdings detail list, read from JSON. Two fields are bound to keys
 * that differ from their names, so the Java names and the wire names cannot be assumed to match.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductSafeDetailDto {
	@JsonProperty("ProductId")
	private int ProductId;
	@JsonProperty("ProductType")
	private int ProductType;
	@JsonProperty("ProductName")	
	private String ProductName;
	@JsonProperty("PurchaseTime")
	private Date PurchaseTime;
	/**
	 * The JSON key BalanceAmount fills the field PurchaseAmount, so getPurchaseAmount returns the
	 * balance value sent, not a key named PurchaseAmount. The sum-detail DTO, by contrast, reads
	 * PurchaseAmount and BalanceAmount from separate keys.
	 */
	@JsonProperty("BalanceAmount")
	private double PurchaseAmount;
	@JsonProperty("InterestCaptial")
	private double InterestCaptial;
	@JsonProperty("WaitRecoverAmount")
	private double WaitRecoverAmount;
	/**
	 * The JSON key GuaranteeType fills RiskType, which getRiskType and setRiskType expose.
	 * Renaming the Java field leaves the key unchanged, and renaming the key string changes what
	 * is read.
	 */
	@JsonProperty("GuaranteeType")
	private int RiskType;
	
	public int getRiskType() {
		return RiskType;
	}
	public void setRiskType(int riskType) {
		RiskType = riskType;
	}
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
	public double getPurchaseAmount() {
		return PurchaseAmount;
	}
	public void setPurchaseAmount(double purchaseAmount) {
		PurchaseAmount = purchaseAmount;
	}
	public double getInterestCaptial() {
		return InterestCaptial;
	}
	public void setInterestCaptial(double interestCaptial) {
		InterestCaptial = interestCaptial;
	}
	public double getWaitRecoverAmount() {
		return WaitRecoverAmount;
	}
	public void setWaitRecoverAmount(double waitRecoverAmount) {
		WaitRecoverAmount = waitRecoverAmount;
	}

}
