/*
 * Request holding the MyProductId of a monetary product to exit, set through the constructor or
 * the setter.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqExitMonetaryProductDto {

	private int MyProductId;

	public ReqExitMonetaryProductDto() {

	}
	
	public ReqExitMonetaryProductDto(int myProductId) {
		MyProductId=myProductId;
	}

	public int getMyProductId() {
		return MyProductId;
	}

	public void setMyProductId(int myProductId) {
		MyProductId = myProductId;
	}

}
