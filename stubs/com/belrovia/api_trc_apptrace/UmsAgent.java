/* Stand-in for the UmsAgent usage tracker: nothing is recorded or sent. */
package com.belrovia.api_trc_apptrace;

import android.content.Context;

public class UmsAgent {

    public enum LogLevel {Debug, Verbose}

    public enum SendPolicy {REALTIME}

    public static void init(Context context, String url) {
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void setDebugLevel(LogLevel level) {
    }

    public static void setDefaultReportPolicy(Context context, SendPolicy policy) {
    }

    public static void update(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void bindUserid(Context context, String userId) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
