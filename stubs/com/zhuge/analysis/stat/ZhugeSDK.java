// Stands in for the Zhuge usage-analytics SDK (com.zhuge.analysis.stat.ZhugeSDK): nothing is recorded or sent.
package com.zhuge.analysis.stat;

import android.content.Context;

public class ZhugeSDK {
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    /** Would record that the named event happened; nothing is recorded here. */
    public void track(Context context, String eventName) {
    }
}
