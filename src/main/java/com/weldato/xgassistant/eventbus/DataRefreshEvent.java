/*
 * Wraps a single refresh flag; there is no no-argument constructor, so every instance must be
 * given a value.
 */
package com.weldato.xgassistant.eventbus;

public class DataRefreshEvent {
	private boolean isRefresh;

	public boolean isRefresh() {
		return isRefresh;
	}

	public void setIsRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}
	
	public DataRefreshEvent(boolean isRefresh){
		this.isRefresh = isRefresh;
	}
}
