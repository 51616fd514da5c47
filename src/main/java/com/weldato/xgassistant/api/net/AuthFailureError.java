package com.weldato.xgassistant.api.net;

/**
 * The request could not be authorised before it was sent.
 */
public class AuthFailureError extends NetroidError {

    public AuthFailureError(String message) {
        // The message travels as the cause. networkResponse is null because no reply exists.
        super(new IllegalStateException(message));
    }
}
