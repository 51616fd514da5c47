/*
 * Holds one credit-platform entry of a user's monitor list as read from or written to JSON. Each
 * field is bound by @JsonProperty to a capitalized key equal to its field name. It is a plain
 * mutable bean: every getter returns its field and every setter overwrites it. There is no
 * validation, no default beyond Java's zero values, and no link between fields.
 */
package com.weldato.xgassistant.dto.mymonitor;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyCreditPlatformMonitorDto {
	/**
	 * The annotation string is what ties this field to the JSON. A getter-derived name would start
	 * lower-case, so changing the string rather than the field name changes which key is read.
	 */
	@JsonProperty("PlatformId")
	private int PlatformId;
	@JsonProperty("PlatformCode")
	private String PlatformCode;
	@JsonProperty("PlatformName")
	private String PlatformName;
	@JsonProperty("MonitorType")
	private int MonitorType;
	/**
	 * Primitive numeric fields cannot hold null. A key missing from the JSON therefore leaves 0
	 * here, and callers cannot tell an absent value from a real zero.
	 */
	@JsonProperty("YesTurnover")
	private double YesTurnover;
	@JsonProperty("TodayProfit")
	private double TodayProfit;
	@JsonProperty("MonitorState")
	private int MonitorState;
	/**
	 * getAddTime hands back this same Date object and setAddTime stores the caller's object, so
	 * mutating either one changes this DTO too.
	 */
	@JsonProperty("AddTime")
	private Date AddTime;
	/**
	 * LastReadMessageId and PlatformMessageMaxID are separate ints with no link enforced here. Any
	 * comparison between them, such as 5 against 8, is left to callers.
	 */
	@JsonProperty("LastReadMessageId")
	private int LastReadMessageId;
	@JsonProperty("PlatformMessageMaxID")
	private int PlatformMessageMaxID;
	@JsonProperty("MonitorContentType")
	private int MonitorContentType;

	/**
	 * 平台ID
	 * @return
	 */
	public int getPlatformId() {
		return PlatformId;
	}

	/**
	 * 平台ID
	 * @param platformId
	 */
	public void setPlatformId(int platformId) {
		PlatformId = platformId;
	}

	/**
	 * 平台代码
	 * @return
	 */
	public String getPlatformCode() {
		return PlatformCode;
	}

	/**
	 * 平台代码
	 * @param platformCode
	 */
	public void setPlatformCode(String platformCode) {
		PlatformCode = platformCode;
	}

	/**
	 * 平台名称
	 * @return
	 */
	public String getPlatformName() {
		return PlatformName;
	}

	/**
	 * 平台名称
	 * @param platformName
	 */
	public void setPlatformName(String platformName) {
		PlatformName = platformName;
	}

	/**
	 * 监控类型
	 * @return
	 */
	public int getMonitorType() {
		return MonitorType;
	}

	/**
	 * 监控类型
	 * @param monitorType
	 */
	public void setMonitorType(int monitorType) {
		MonitorType = monitorType;
	}

	/**
	 * 昨日成交量
	 * @return
	 */
	public double getYesTurnover() {
		return YesTurnover;
	}

	/**
	 * 昨日成交量
	 * @param yesTurnover
	 */
	public void setYesTurnover(double yesTurnover) {
		YesTurnover = yesTurnover;
	}

	/**
	 * 今日收益
	 * @return
	 */
	public double getTodayProfit() {
		return TodayProfit;
	}

	/**
	 * 今日收益
	 * @param todayProfit
	 */
	public void setTodayProfit(double todayProfit) {
		TodayProfit = todayProfit;
	}

	/**
	 * 监控状态
	 * @return
	 */
	public int getMonitorState() {
		return MonitorState;
	}

	/**
	 * 监控状态
	 * @param monitorState
	 */
	public void setMonitorState(int monitorState) {
		MonitorState = monitorState;
	}

	/**
	 * 监控添加时间
	 * @return
	 */
	public Date getAddTime() {
		return AddTime;
	}

	/**
	 * 监控添加时间
	 * @param addTime
	 */
	public void setAddTime(Date addTime) {
		AddTime = addTime;
	}
	
	/**
	 * 最后读取的平台公告ID
	 * @return
	 */
	public int getLastReadMessageId() {
		return LastReadMessageId;
	}

	/**
	 * 最后读取的平台公告ID
	 * @param lastReadMessageId
	 */
	public void setLastReadMessageId(int lastReadMessageId) {
		LastReadMessageId = lastReadMessageId;
	}

	public int getPlatformMessageMaxID() {
		return PlatformMessageMaxID;
	}

	public void setPlatformMessageMaxID(int platformMessageMaxID) {
		PlatformMessageMaxID = platformMessageMaxID;
	}

	public int getMonitorContentType() {
		return MonitorContentType;
	}

	public void setMonitorContentType(int monitorContentType) {
		MonitorContentType = monitorContentType;
	}	
}
