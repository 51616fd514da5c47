/*
 * Describes a platform monitoring message, adding platform identity, an event owner, a related
 * product count and a platform message id to the base message detail. All additions are plain
 * values with @JsonProperty keys, so the type only carries data between JSON and Java.
 */
package com.weldato.xgassistant.dto.membermessage;

import org.codehaus.jackson.annotate.JsonProperty;

// 平台监控信息
public class MyMessageDetailForMonitorPlatformDto extends MyMessageDetailDto {
	@JsonProperty("PlatformID")
	private int PlatformID;

	@JsonProperty("PlatformName")
	private String PlatformName;

	@JsonProperty("PlatformCode")
	private String PlatformCode;

	@JsonProperty("EventOwner")
	private String EventOwner;

	/**
	 * An int, so it reads as 0 when never set.
	 */
	@JsonProperty("RelateProductCount")
	private int RelateProductCount;

	/**
	 * A separate id from the inherited MessageId; the two fields are stored independently and
	 * nothing here links them.
	 */
	@JsonProperty("PlatformMessageID")
	private int PlatformMessageID;

	public int getPlatformID() {
		return PlatformID;
	}

	public void setPlatformID(int platformID) {
		PlatformID = platformID;
	}

	public String getPlatformName() {
		return PlatformName;
	}

	public void setPlatformName(String platformName) {
		PlatformName = platformName;
	}

	public String getPlatformCode() {
		return PlatformCode;
	}

	public void setPlatformCode(String platformCode) {
		PlatformCode = platformCode;
	}

	public String getEventOwner() {
		return EventOwner;
	}

	public void setEventOwner(String eventOwner) {
		EventOwner = eventOwner;
	}

	public int getRelateProductCount() {
		return RelateProductCount;
	}

	public void setRelateProductCount(int relateProductCount) {
		RelateProductCount = relateProductCount;
	}

	public int getPlatformMessageID() {
		return PlatformMessageID;
	}

	public void setPlatformMessageID(int platformMessageID) {
		PlatformMessageID = platformMessageID;
	}

}
