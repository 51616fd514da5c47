/*
 * Request carrying a MyProductId and the amount adjustment to apply to that monetary product.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqAdjuestMonetaryProductDto {
	private int MyProductId;
	private double AdjuestAmount;

	public ReqAdjuestMonetaryProductDto() {
	}

	/**
	 * Sets both fields at once; the no-argument form leaves them at 0 and 0.0 for filling through
	 * setters or a mapper.
	 */
	public ReqAdjuestMonetaryProductDto(int myProductId, double adjuestAmount) {
		this.MyProductId = myProductId;
		this.AdjuestAmount = adjuestAmount;
	}

	public int getMyProductId() {
		return MyProductId;
	}

	public void setMyProductId(int myProductId) {
		MyProductId = myProductId;
	}

	public double getAdjuestAmount() {
		return AdjuestAmount;
	}

	public void setAdjuestAmount(double adjuestAmount) {
		AdjuestAmount = adjuestAmount;
	}

}
