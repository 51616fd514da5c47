package com.weldato.xgassistant.api.utils;

import android.content.Context;

import com.weldato.xgassistant.api.net.DiskCache;
import com.weldato.xgassistant.api.net.Request;
import com.weldato.xgassistant.api.net.RequestQueue;
import com.weldato.xgassistant.api.net.stack.HurlStack;

import java.io.File;

/**
 * The app's one request queue, with its disk cache under the app's cache directory.
 */
public class HttpEngine {

    private static final int THREAD_POOL_SIZE = 4;

    private static HttpEngine mInstance;

    private final Context context;
    private final RequestQueue requestQueue;

    /**
     * Synchronized so that two threads calling at once get the same engine.
     */
    public static synchronized HttpEngine getInstance(Context context) {
        // Only the application context is kept, so the engine never holds on to an activity.
        Context appContext = context.getApplicationContext();
        // one engine per application; a new application (as in each test run) gets its own
        if (mInstance == null || mInstance.context != appContext) {
            mInstance = new HttpEngine(appContext);
        }
        return mInstance;
    }

    private HttpEngine(Context context) {
        this.context = context;
        // Replies are cached on disk in "http" under the app's cache directory, which the system
        // may empty when storage runs low.
        requestQueue = new RequestQueue(new HurlStack(),
                new DiskCache(new File(context.getCacheDir(), "http")), THREAD_POOL_SIZE);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public void clearDiskCache() {
        requestQueue.getCache().clear();
    }
}
