/*
 * Reports network availability by delegating to XGUtils.checkNetworkStatus.
 */
package com.weldato.xgassistant.utils;

import android.content.Context;

import com.weldato.xgassistant.common.util.XGUtils;

/**
 * 网络连接检测
 */
public class HttpConnect {
	public static boolean isNetworkAvailable(Context context) {
		return XGUtils.checkNetworkStatus(context);
	}
}
