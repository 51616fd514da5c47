/*
 * Writes error messages to logcat under the Netroid tag.
 */
package com.weldato.xgassistant.service;

import android.util.Log;

/**
 * 网络请求日志
 */
public class NetroidLog {
    private static final String TAG = "Netroid";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
