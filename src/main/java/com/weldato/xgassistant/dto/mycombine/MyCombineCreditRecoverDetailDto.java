/*
 * Holds one recovery entry, a date and an amount, and is the element type of RecoverList in the
 * credit product detail.
 */
package com.weldato.xgassistant.dto.mycombine;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyCombineCreditRecoverDetailDto {
    /**
     * Key, field and accessors all spell RevoverDate, so incoming JSON must use that exact key to
     * fill the date.
     */
    @JsonProperty("RevoverDate")
	private Date RevoverDate;
    @JsonProperty("RecoverAmount")
	private double RecoverAmount;
	
	public double getRecoverAmount() {
		return RecoverAmount;
	}
	public void setRecoverAmount(double recoverAmount) {
		RecoverAmount = recoverAmount;
	}
	public Date getRevoverDate() {
		return RevoverDate;
	}
	public void setRevoverDate(Date revoverDate) {
		RevoverDate = revoverDate;
	}
}
