/*
 * Request object for adding a platform monitor. It is built either empty and filled through
 * setters, or all at once through the four-argument constructor. It adds a content type and a
 * series-ID list to the fields of the message-monitor request.
 */
package com.weldato.xgassistant.dto.mymonitor;

import java.util.List;

public class ReqAddPlatformMonitorDto {
	private int MonitorType;
	private int PlatformID;
	private int MonitorContentType;
	private List<Integer> NewProductSeriesId;
	
	/**
	 * Declaring the other constructor removes Java's implicit no-argument one. This explicit one
	 * keeps the class creatable by reflection-based mappers and bean tools.
	 */
	public ReqAddPlatformMonitorDto() {
		
	}
	
	/**
	 * The first three arguments are all int, so swapping monitorType, platformid and
	 * monitorContentType compiles silently. The list is kept by reference, not copied.
	 */
	public ReqAddPlatformMonitorDto(int monitorType, int platformid, int monitorContentType, List<Integer> newProductSeriesIdList) {
		MonitorType = monitorType;
		PlatformID = platformid;
		MonitorContentType = monitorContentType;
		NewProductSeriesId = newProductSeriesIdList;
	}
	
	public int getMonitorType() {
		return MonitorType;
	}
	public void setMonitorType(int monitorType) {
		MonitorType = monitorType;
	}
	public int getPlatformID() {
		return PlatformID;
	}
	public void setPlatformID(int platformID) {
		PlatformID = platformID;
	}
	public int getMonitorContentType() {
		return MonitorContentType;
	}
	public void setMonitorContentType(int monitorContentType) {
		MonitorContentType = monitorContentType;
	}
	public List<Integer> getNewProductSeriesId() {
		return NewProductSeriesId;
	}
	public void setNewProductSeriesId(List<Integer> newProductSeriesId) {
		NewProductSeriesId = newProductSeriesId;
	}
	
}
