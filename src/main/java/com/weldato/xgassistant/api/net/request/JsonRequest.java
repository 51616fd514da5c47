/*
 * Holds the request body as a string and sends it as UTF-8 JSON. Subclasses supply only the reply
 * parsing.
 */
package com.weldato.xgassistant.api.net.request;

import com.weldato.xgassistant.api.net.Listener;
import com.weldato.xgassistant.api.net.Request;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is a JSON string.
 */
public abstract class JsonRequest<T> extends Request<T> {

    private static final String PROTOCOL_CHARSET = "utf-8";

    private final String requestBody;

    public JsonRequest(int method, String url, String requestBody, Listener<T> listener) {
        super(method, url, listener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body gives null bytes; otherwise the string is encoded with the same charset
            // that getBodyContentType declares.
            return requestBody == null ? null : requestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            // The checked exception is swallowed here, so the request goes out as if it had no
            // body.
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Yields "application/json; charset=utf-8", which matches the encoding used in getBody.
        return "application/json; charset=" + PROTOCOL_CHARSET;
    }
}
