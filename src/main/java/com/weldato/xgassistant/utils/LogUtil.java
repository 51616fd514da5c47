/*
 * Thin wrapper writing debug-level messages to Logcat.
 */
package com.weldato.xgassistant.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
