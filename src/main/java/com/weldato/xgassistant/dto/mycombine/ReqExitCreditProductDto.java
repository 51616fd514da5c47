/*
 * Request carrying the MyProductId of a credit product to exit and the time of cancellation.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqExitCreditProductDto {

	private int MyProductId;
	/**
	 * The cancel time is kept as text in whatever format the caller gives; nothing here parses or
	 * checks it.
	 */
	private String CancelTime;

	public ReqExitCreditProductDto() {
	}

	public ReqExitCreditProductDto(int myProductId, String cancelTime) {
		this.MyProductId = myProductId;
		this.CancelTime = cancelTime;
	}

	public int getMyProductId() {
		return MyProductId;
	}

	public void setMyProductId(int myProductId) {
		MyProductId = myProductId;
	}

	public String getCancelTime() {
		return CancelTime;
	}

	public void setCancelTime(String cancelTime) {
		CancelTime = cancelTime;
	}

}
