/*
 * Request body for adding a platform message monitor, holding only a monitor type and a platform
 * ID. It has no @JsonProperty, so any JSON key names follow the getters rather than the
 * capitalized fields.
 */
package com.weldato.xgassistant.dto.mymonitor;

public class ReqAddPlatformMessageMonitorDto {
	private int MonitorType;
	private int PlatformID;
	
	public ReqAddPlatformMessageMonitorDto() {
		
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

	
}
