/*
 * Declares the single call that turns a Request into a raw Apache HttpResponse, so transports can
 * be swapped.
 */
package com.weldato.xgassistant.api.net.stack;

import com.weldato.xgassistant.api.net.AuthFailureError;
import com.weldato.xgassistant.api.net.Request;

import java.io.IOException;

import org.apache.http.HttpResponse;

public abstract interface HttpStack
{
  public abstract HttpResponse performRequest(Request<?> request)
    throws IOException, AuthFailureError;
}
