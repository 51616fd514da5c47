/*
 * Event object that carries one boolean to its subscribers; the value is set at construction and
 * can be changed later through the setter.
 */
package com.weldato.xgassistant.eventbus;

public class DataAddRefreshEvent {
	private boolean dataAddRefresh;

	public boolean isDataAddRefresh() {
		return dataAddRefresh;
	}

	public void setDataAddRefresh(boolean dataAddRefresh) {
		this.dataAddRefresh = dataAddRefresh;
	}
	
	public DataAddRefreshEvent(boolean dataAddRefresh) {
		this.dataAddRefresh = dataAddRefresh;
	}
}
