package com.weldato.xgassistant.service.stack;

import com.weldato.xgassistant.service.AuthFailureError;
import com.weldato.xgassistant.service.Request;

import java.io.IOException;

import org.apache.http.HttpResponse;

/**
 * An HTTP stack abstraction.
 */
public interface HttpStack {
    /**
     * Performs an HTTP request with the given parameters.
     *
     * @param request the request to perform
     * @return the HTTP response
     */
    HttpResponse performRequest(Request<?> request) throws IOException, AuthFailureError;
}
