package com.weldato.xgassistant.api.net;

/**
 * How long a request waits for its reply and how often it is sent again when the wait runs out.
 * Every retry multiplies the timeout by the backoff multiplier.
 */
public class DefaultRetryPolicy {

    public static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private int currentTimeoutMs;
    private int currentRetryCount;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    public void retry(NetroidError error) throws NetroidError {
        currentRetryCount++;
        // The timeout grows before the limit check. With the defaults it goes from 2500 to 5000 ms
        // on the first retry, because a multiplier of 1 doubles it.
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        // The count rises first, so maxNumRetries 1 allows one resend (two attempts in all) and
        // throws on the second timeout. The policy keeps state, so each request needs its own.
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
