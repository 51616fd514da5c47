/*
 * Holds the process-wide login state in one shared instance: a logged-in flag, the session string
 * and the mobile client id. Each is read and written through plain getters and setters with no
 * locking, so values set on one thread carry no visibility guarantee for another.
 */
package com.weldato.xgassistant.manager;

import com.weldato.xgassistant.utils.LogUtil;

public class XgUserLoginManager {
	private static final String TAG = "XgUserLoginManager";
	private static XgUserLoginManager msXgUserLoginManager = new XgUserLoginManager();

	private boolean isLogined;

	/**
	 * Callers such as BaoBaoFragment treat a null or empty session as signed out and skip loading
	 * the user's monitored platforms.
	 */
	private String loginSession;

	private String mobileClientId;

	private XgUserLoginManager() {

	}

	public synchronized static XgUserLoginManager getInstance() {
		return msXgUserLoginManager;
	}

	public boolean isLogined() {
		return isLogined;
	}

	public void setLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}

	public String getLoginSession() {
		return loginSession;
	}

	public void setLoginSession(String loginSession) {
		this.loginSession = loginSession;
	}
	
	public String getMobileClientId() {
		return mobileClientId;
	}

	public void setMobileClientId(String mobileClientId) {
		// Every new client id is written to the debug log before it is stored.
		LogUtil.d(TAG, "mobileClientId :" + mobileClientId);
		this.mobileClientId = mobileClientId;
	}
	
}
