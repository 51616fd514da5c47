package com.weldato.xgassistant.api.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One HTTP request with its listener. Subclasses give the body and turn the reply into T.
 */
public abstract class Request<T> {

    /** The method codes that callers pass to the constructors. */
    public interface Method {
        /**
         * Plain codes, not HTTP method names. Only GET can be cached.
         */
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    private final int method;
    private final String url;
    private final Listener<T> listener;
    private final Map<String, String> headers = new HashMap<String, String>();
    private Object tag;
    /**
     * Each request gets its own policy because the policy counts that request's retries.
     */
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    private long cacheExpireTimeMs;
    private boolean forceUpdate;
    /**
     * volatile because cancel is called from the main thread while a worker reads the flag.
     */
    private volatile boolean canceled;

    public Request(int method, String url, Listener<T> listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public int getTimeoutMs() {
        return retryPolicy.getCurrentTimeout();
    }

    /** A GET reply is kept on disk for this long and answered from there meanwhile. */
    public void setCacheExpireTime(TimeUnit unit, int amount) {
        // Example: (MINUTES, 5) gives 300000 ms. The default of 0 means no caching.
        cacheExpireTimeMs = unit.toMillis(amount);
    }

    public long getCacheExpireTimeMs() {
        return cacheExpireTimeMs;
    }

    /** Go to the server even when a fresh cached reply exists. */
    public void setForceUpdate(boolean forceUpdate) {
        // The fresh reply still replaces the cached one when the request may be cached.
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean shouldCache() {
        // Only a GET with a positive expire time is cached.
        return method == Method.GET && cacheExpireTimeMs > 0;
    }

    public String getCacheKey() {
        // The URL alone is the key, so requests that differ only in headers share one entry.
        return url;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** The body to send, or null for none. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Turns a reply into the result; throws when the reply can't be read. */
    protected abstract T parseNetworkResponse(NetworkResponse response) throws NetroidError;

    void deliverPreExecute() {
        // The listener may be null. Every deliver method is then a no-op.
        if (listener != null) {
            listener.onPreExecute();
        }
    }

    void deliverFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    void deliverSuccess(T result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    void deliverError(NetroidError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
