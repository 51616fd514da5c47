/*
 * Carries the four fields of a request to add a monetary product: product and platform IDs,
 * purchase amount and memo.
 */
package com.weldato.xgassistant.dto.mycombine;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one and adding or removing
 * fields changes it.
 */
public class ReqAddMonetaryProductDto implements Serializable {

	private int ProductId;
	private int PlatformId;
	/**
	 * Defaults to 0.0 when never set, which cannot be told apart from a real zero amount.
	 */
	private double PurchaseAmount;
	private String Memo;
	
	public int getProductId() {
		return ProductId;
	}
	public void setProductId(int productId) {
		ProductId = productId;
	}
	public int getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(int platformId) {
		PlatformId = platformId;
	}
	public double getPurchaseAmount() {
		return PurchaseAmount;
	}
	public void setPurchaseAmount(double purchaseAmount) {
		PurchaseAmount = purchaseAmount;
	}
	public String getMemo() {
		return Memo;
	}
	public void setMemo(String memo) {
		Memo = memo;
	}
}
