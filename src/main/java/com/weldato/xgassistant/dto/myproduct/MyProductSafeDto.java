/*
 * Holds a summary of holdings for one risk type: a risk type code, an amount and a rate. It is
 * Serializable and reads JSON under key names that differ from the names of all three fields.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductSafeDto implements Serializable {

	private static final long serialVersionUID = 511424809106928460L;
	
	/**
	 * The key GuaranteeType fills RiskType. This field is declared before its accessors and the
	 * others after them, which does not affect binding.
	 */
	@JsonProperty("GuaranteeType")
	private int RiskType;

	public int getRiskType() {
		return RiskType;
	}

	public void setRiskType(int riskType) {
		RiskType = riskType;
	}

	/**
	 * The key BalanceAmount fills PurchaseAmount, and the key Rate fills PurchaseRate.
	 */
	@JsonProperty("BalanceAmount")
	private double PurchaseAmount;
	@JsonProperty("Rate")
	private double PurchaseRate;
	
	public double getPurchaseAmount() {
		return PurchaseAmount;
	}
	public void setPurchaseAmount(double purchaseAmount) {
		PurchaseAmount = purchaseAmount;
	}
	public double getPurchaseRate() {
		return PurchaseRate;
	}
	public void setPurchaseRate(double purchaseRate) {
		PurchaseRate = purchaseRate;
	}
}
