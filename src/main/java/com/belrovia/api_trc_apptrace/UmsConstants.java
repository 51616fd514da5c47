package com.belrovia.api_trc_apptrace;

import cn.jiajixin.nuwa.Hack;

/**
 * Shared settings read by UmsAgent; all fields are static and mutable.
 */
class UmsConstants {
	public static boolean DebugEnabled = false;			// Flag of enabling debug mode
	public static UmsAgent.LogLevel DebugLevel = UmsAgent.LogLevel.Debug;
	/**
	 * Milliseconds a session stays open after the app leaves the foreground; 30 * 1000 is 30
	 * seconds.
	 */
	public static long kContinueSessionMillis = 30 * 1000;
 	public static boolean mProvideGPSData = false; // Indicating if GPS data is tracked
 	public static boolean mUpdateOnlyWifi = true;     // Indicating if network transmission is over wifi only

	public static UmsAgent.SendPolicy mReportPolicy = UmsAgent.SendPolicy.REALTIME;
	public static String urlPrefix = "";

	UmsConstants() {
		Class<Hack> c = Hack.class;
	}

}
