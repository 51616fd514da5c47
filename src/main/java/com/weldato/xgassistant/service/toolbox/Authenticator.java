package com.weldato.xgassistant.service.toolbox;

import com.weldato.xgassistant.service.AuthFailureError;

/** An interface for interacting with auth tokens. */
public interface Authenticator {
    /**
     * Retrieves an auth token.
     *
     * @throws AuthFailureError If authentication did not succeed
     */
    public String getAuthToken() throws AuthFailureError;

    /**
     * Invalidates the provided auth token.
     *
     * @param authToken The auth token to invalidate
     */
    public void invalidateAuthToken(String authToken);
}
