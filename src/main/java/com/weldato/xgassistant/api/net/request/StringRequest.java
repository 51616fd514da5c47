/*
 * Returns the reply body decoded as text with the charset the response reports; an unknown charset
 * becomes a NetroidError that carries the response.
 */
package com.weldato.xgassistant.api.net.request;

import com.weldato.xgassistant.api.net.Listener;
import com.weldato.xgassistant.api.net.NetroidError;
import com.weldato.xgassistant.api.net.NetworkResponse;
import com.weldato.xgassistant.api.net.Request;

import java.io.UnsupportedEncodingException;

/**
 * A request that reads the reply body as a string.
 */
public class StringRequest extends Request<String> {

    public StringRequest(int method, String url, Listener<String> listener) {
        super(method, url, listener);
    }

    @Override
    protected String parseNetworkResponse(NetworkResponse response) throws NetroidError {
        try {
            // Nothing is parsed here; any bytes that the charset can decode are returned as they
            // are.
            return new String(response.data, response.charset());
        } catch (UnsupportedEncodingException e) {
            throw new NetroidError(response, e);
        }
    }
}
