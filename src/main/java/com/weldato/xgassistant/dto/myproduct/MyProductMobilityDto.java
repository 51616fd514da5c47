/*
 * Holds a rate, a recovered capital amount and an int recovery type for a product. These are bound
 * to JSON keys of the same capitalized names, and the class is Serializable with a fixed version
 * ID.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductMobilityDto implements Serializable {

	private static final long serialVersionUID = -6016649064262022663L;

	@JsonProperty("Rate")
	private double Rate;

	@JsonProperty("RecoverCaptial")
	private double RecoverCaptial;
	
	/**
	 * RecoveryType is a bare int code with no constants defined in this class. Its values come
	 * from whatever produces the JSON, and a missing key yields 0.
	 */
	@JsonProperty("RecoveryType")
	private int RecoveryType;

	public int getRecoveryType() {
		return RecoveryType;
	}

	public void setRecoveryType(int recoveryType) {
		RecoveryType = recoveryType;
	}

	public double getRate() {
		return Rate;
	}

	public void setRate(double rate) {
		Rate = rate;
	}

	public double getRecoverCaptial() {
		return RecoverCaptial;
	}

	public void setRecoverCaptial(double recoverCaptial) {
		RecoverCaptial = recoverCaptial;
	}

	

	
	
}
