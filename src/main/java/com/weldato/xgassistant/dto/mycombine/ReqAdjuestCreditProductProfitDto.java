/*
 * Request carrying a MyProductId and the profit adjustment to apply to that credit product.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqAdjuestCreditProductProfitDto {
	private int MyProductId;
	private double AdjuestProfit;
	
	public ReqAdjuestCreditProductProfitDto() {
	}
	/**
	 * Sets both fields at once; the no-argument form leaves them at 0 and 0.0 for filling through
	 * setters or a mapper.
	 */
	public ReqAdjuestCreditProductProfitDto(int myProductId,double adjuestProfit) {
		this.MyProductId=myProductId;
		this.AdjuestProfit=adjuestProfit;
	}
	
	public int getMyProductId() {
		return MyProductId;
	}
	public void setMyProductId(int myProductId) {
		MyProductId = myProductId;
	}
	public double getAdjuestProfit() {
		return AdjuestProfit;
	}
	public void setAdjuestProfit(double adjuestProfit) {
		AdjuestProfit = adjuestProfit;
	}
}
