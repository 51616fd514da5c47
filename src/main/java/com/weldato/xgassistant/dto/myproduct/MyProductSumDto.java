/*
 * Holds the total purchased amount and rate for one product type. It is bound to same-named JSON
 * keys and is Serializable with a fixed version ID.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductSumDto implements Serializable {

	private static final long serialVersionUID = -5130392916026860673L;
	@JsonProperty("ProductType")
	private int ProductType;
	/**
	 * Amounts are binary doubles, so summing rows can carry rounding error; for example, 0.1 + 0.2
	 * gives 0.30000000000000004. Round the result or use BigDecimal before display or comparison.
	 */
	@JsonProperty("PurchaseAmount")
	private double PurchaseAmount;
	@JsonProperty("PurchaseRate")
	private double PurchaseRate;
	
	public int getProductType() {
		return ProductType;
	}
	public void setProductType(int productType) {
		ProductType = productType;
	}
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
