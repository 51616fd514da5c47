/*
 * Lazily builds one shared Gson on first call; synchronization keeps concurrent callers from each
 * creating one.
 */
package com.weldato.xgassistant.common.util;

import com.google.gson.Gson;

public class GsonUtil {
	private static Gson mInstance;
	
	public synchronized static Gson getInstance() {
        if (mInstance == null) {
            mInstance = new Gson();
        }
        return mInstance;
    }
	
	
}
