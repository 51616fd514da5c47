/*
 * Describes what is monitored on one platform: the platform ID, the monitor type, the content type
 * and a list of integer series IDs. Each is read from a JSON key of the same capitalized name.
 */
package com.weldato.xgassistant.dto.mymonitor;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMonitorPlatformContentDto {
	@JsonProperty("PlatformId")
	private int PlatformId;
	@JsonProperty("MonitorType")
	private int MonitorType;
	@JsonProperty("MonitorContentType")
	private int MonitorContentType;
	/**
	 * The list is stored and returned by reference with no copy or null check. It is null when the
	 * key is absent, and edits through either accessor affect the same list.
	 */
	@JsonProperty("MonitorSeriesForNewProduct")
	private List<Integer> MonitorSeriesForNewProduct;


	public int getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(int platformId) {
		PlatformId = platformId;
	}
	public int getMonitorType() {
		return MonitorType;
	}
	public void setMonitorType(int monitorType) {
		MonitorType = monitorType;
	}
	public int getMonitorContentType() {
		return MonitorContentType;
	}
	public void setMonitorContentType(int monitorContentType) {
		MonitorContentType = monitorContentType;
	}
	public List<Integer> getMonitorSeriesForNewProduct() {
		return MonitorSeriesForNewProduct;
	}
	public void setMonitorSeriesForNewProduct(List<Integer> monitorSeriesForNewProduct) {
		MonitorSeriesForNewProduct = monitorSeriesForNewProduct;
	}

}
