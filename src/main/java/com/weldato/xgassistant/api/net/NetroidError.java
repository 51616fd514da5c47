package com.weldato.xgassistant.api.net;

/**
 * A failed request. {@link #networkResponse} is the reply that came back (its statusCode tells
 * what went wrong), or null when no reply came at all.
 */
public class NetroidError extends Exception {

    public final NetworkResponse networkResponse;

    /**
     * A reply came but counts as failed, e.g. a status outside 200–299.
     */
    public NetroidError(NetworkResponse response) {
        networkResponse = response;
    }

    public NetroidError(NetworkResponse response, Throwable cause) {
        super(cause);
        networkResponse = response;
    }

    public NetroidError(Throwable cause) {
        super(cause);
        // No reply at all, e.g. a timeout or I/O failure.
        networkResponse = null;
    }
}
