/*
 * Supplies an auth token on demand and lets callers mark a given token invalid.
 */
package com.weldato.xgassistant.api.net.toolbox;

import com.weldato.xgassistant.api.net.AuthFailureError;

public abstract interface Authenticator
{
  public abstract String getAuthToken()
    throws AuthFailureError;
  
  public abstract void invalidateAuthToken(String authToken);
}
