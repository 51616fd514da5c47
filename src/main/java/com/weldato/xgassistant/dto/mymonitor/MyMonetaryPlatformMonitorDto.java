/*
 * Carries one monetary-platform entry of the monitor list, mapped to and from JSON through
 * @JsonProperty keys that match the capitalized field names. It shares the platform, message-ID,
 * state and content-type fields of the credit-platform DTO, but replaces turnover and profit with
 * AnnualRevenueRate and PerMillionProfit. The two classes have no common supertype, so a change to
 * a shared field has to be made in both by hand.
 */
package com.weldato.xgassistant.dto.mymonitor;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMonetaryPlatformMonitorDto {
	
	@JsonProperty("PlatformId")
	private int PlatformId;
	@JsonProperty("PlatformCode")
	private String PlatformCode;
	@JsonProperty("PlatformName")
	private String PlatformName;
	@JsonProperty("MonitorType")
	private int MonitorType;
	/**
	 * Both rates are doubles taken as sent. No scaling or percent conversion happens here, so a
	 * value of 3.5 stays 3.5 whatever unit the source uses.
	 */
	@JsonProperty("AnnualRevenueRate")
	private double AnnualRevenueRate;
	@JsonProperty("PerMillionProfit")
	private double PerMillionProfit;
	@JsonProperty("LastReadMessageId")
	private int LastReadMessageId;
	/**
	 * The stored Date is shared, not copied, by both accessors.
	 */
	@JsonProperty("AddTime")
	private Date AddTime;
	@JsonProperty("PlatformMessageMaxID")
	private int PlatformMessageMaxID;
	/**
	 * The field order differs from the credit DTO, but JSON binding goes by key name, so the order
	 * has no effect on parsing.
	 */
	@JsonProperty("MonitorState")
	private int MonitorState;
	@JsonProperty("MonitorContentType")
	private int MonitorContentType;
	
	public int getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(int platformId) {
		PlatformId = platformId;
	}
	public String getPlatformCode() {
		return PlatformCode;
	}
	public void setPlatformCode(String platformCode) {
		PlatformCode = platformCode;
	}
	public String getPlatformName() {
		return PlatformName;
	}
	public void setPlatformName(String platformName) {
		PlatformName = platformName;
	}
	public int getMonitorType() {
		return MonitorType;
	}
	public void setMonitorType(int monitorType) {
		MonitorType = monitorType;
	}
	public double getAnnualRevenueRate() {
		return AnnualRevenueRate;
	}
	public void setAnnualRevenueRate(double annualRevenueRate) {
		AnnualRevenueRate = annualRevenueRate;
	}
	public double getPerMillionProfit() {
		return PerMillionProfit;
	}
	public void setPerMillionProfit(double perMillionProfit) {
		PerMillionProfit = perMillionProfit;
	}
	public int getLastReadMessageId() {
		return LastReadMessageId;
	}
	public void setLastReadMessageId(int lastReadMessageId) {
		LastReadMessageId = lastReadMessageId;
	}
	public Date getAddTime() {
		return AddTime;
	}
	public void setAddTime(Date addTime) {
		AddTime = addTime;
	}
	public int getPlatformMessageMaxID() {
		return PlatformMessageMaxID;
	}
	public void setPlatformMessageMaxID(int platformMessageMaxID) {
		PlatformMessageMaxID = platformMessageMaxID;
	}
	public int getMonitorState() {
		return MonitorState;
	}
	public void setMonitorState(int monitorState) {
		MonitorState = monitorState;
	}
	public int getMonitorContentType() {
		return MonitorContentType;
	}
	public void setMonitorContentType(int monitorContentType) {
		MonitorContentType = monitorContentType;
	}
}
