/*
 * Holds one dated credit-recovery amount with an IsHistory flag, usable for JSON binding and Java
 * serialization alike.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductCreditProductRecoverDto implements Serializable {
	private static final long serialVersionUID = 2345150118846870766L;
	@JsonProperty("RecoverDate")
	private Date RecoverDate;
	@JsonProperty("RecoveryCaptial")
	private double RecoveryCaptial;
	/**
	 * A missing IsHistory key leaves the primitive at false.
	 */
	@JsonProperty("IsHistory")
	private boolean IsHistory;
	
	public Date getRecoverDate() {
		return RecoverDate;
	}
	public void setRecoverDate(Date recoverDate) {
		RecoverDate = recoverDate;
	}
	public double getRecoveryCaptial() {
		return RecoveryCaptial;
	}
	public void setRecoveryCaptial(double recoveryCaptial) {
		RecoveryCaptial = recoveryCaptial;
	}
	/**
	 * The getter is named isIsHistory because the field name already starts with Is. Bean tools
	 * derive the property isHistory from it, while the JSON key stays IsHistory through the field
	 * annotation.
	 */
	public boolean isIsHistory() {
		return IsHistory;
	}
	public void setIsHistory(boolean isHistory) {
		IsHistory = isHistory;
	}
	
}
