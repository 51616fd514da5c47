package com.weldato.xgassistant.api.net;

/**
 * Receives the outcome of a {@link Request}; both methods are called on the main thread.
 */
public abstract class Listener<T> {

    /** The request is about to be queued (on the thread that adds it). */
    public void onPreExecute() {
    }

    /** The request is done, before onSuccess or onError (on the main thread). */
    public void onFinish() {
    }

    /** The request got a reply (or a fresh cached one) and it parsed. */
    public abstract void onSuccess(T response);

    /** The request failed: no reply, an error status or an unparsable body. */
    public void onError(NetroidError error) {
    }
}
