/*
 * Holds one point of a recovery chart: a date, separate credit and monetary recovered capital, and
 * an IsHistory flag. These are bound to JSON by the annotated keys, and the class is Serializable.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductRecoverChartDto implements Serializable {
	private static final long serialVersionUID = -2300022482243860575L;
	@JsonProperty("RecoverDate")
	private Date RecoverDate;
	/**
	 * Credit and monetary amounts are kept apart and never summed here. A total for the date, say
	 * 100.0 plus 50.0 giving 150.0, has to be computed by the caller.
	 */
	@JsonProperty("CreditRecoveryCaptial")
	private double CreditRecoveryCaptial;
	@JsonProperty("MonetaryRecoveryCaptial")
	private double MonetaryRecoveryCaptial;
	/**
	 * The accessor isIsHistory maps to the bean property isHistory, while the JSON key stays
	 * IsHistory through this annotation.
	 */
	@JsonProperty("IsHistory")
	private boolean IsHistory;
	
	public Date getRecoverDate() {
		return RecoverDate;
	}
	public void setRecoverDate(Date recoverDate) {
		RecoverDate = recoverDate;
	}
	public double getCreditRecoveryCaptial() {
		return CreditRecoveryCaptial;
	}
	public void setCreditRecoveryCaptial(double creditRecoveryCaptial) {
		CreditRecoveryCaptial = creditRecoveryCaptial;
	}
	public double getMonetaryRecoveryCaptial() {
		return MonetaryRecoveryCaptial;
	}
	public void setMonetaryRecoveryCaptial(double monetaryRecoveryCaptial) {
		MonetaryRecoveryCaptial = monetaryRecoveryCaptial;
	}
	public boolean isIsHistory() {
		return IsHistory;
	}
	public void setIsHistory(boolean isHistory) {
		IsHistory = isHistory;
	}
	
}
