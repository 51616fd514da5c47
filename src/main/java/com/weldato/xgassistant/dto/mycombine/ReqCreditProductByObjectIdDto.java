/*
 * Request naming a credit product by a text object ID together with its platform and credit series
 * IDs.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqCreditProductByObjectIdDto {
	/**
	 * The only reference field, so it is null unless set, while the two int IDs default to 0.
	 */
	private String ObjectId;
	private int PlatformId;
	private int CreditSeriesId;
	
	public String getObjectId() {
		return ObjectId;
	}
	public void setObjectId(String objectId) {
		ObjectId = objectId;
	}
	public int getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(int platformId) {
		PlatformId = platformId;
	}
	public int getCreditSeriesId() {
		return CreditSeriesId;
	}
	public void setCreditSeriesId(int creditSeriesId) {
		CreditSeriesId = creditSeriesId;
	}
	
}
