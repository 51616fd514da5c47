/*
 * Request holding only the MyProductId of a monetary product to delete; the empty constructor
 * leaves it at 0.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqDeleteMonetaryProductDto {
	private int MyProductId;

	public ReqDeleteMonetaryProductDto() {
	}

	public ReqDeleteMonetaryProductDto(int myProductId) {
		this.MyProductId = myProductId;
	}

	public int getMyProductId() {
		return MyProductId;
	}

	public void setMyProductId(int myProductId) {
		MyProductId = myProductId;
	}

}
