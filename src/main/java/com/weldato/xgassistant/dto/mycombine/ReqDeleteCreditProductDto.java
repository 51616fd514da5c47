/*
 * Request holding only the MyProductId of a credit product to delete; the empty constructor leaves
 * it at 0.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqDeleteCreditProductDto {
    private int MyProductId;
    
    public ReqDeleteCreditProductDto() {
    }
    public ReqDeleteCreditProductDto(int myProductId) {
    	this.MyProductId=myProductId;
    }

	public int getMyProductId() {
		return MyProductId;
	}

	public void setMyProductId(int myProductId) {
		MyProductId = myProductId;
	}

}
