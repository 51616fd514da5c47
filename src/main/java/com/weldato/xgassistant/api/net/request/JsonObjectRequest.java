/*
 * Sends a JSON body and parses the reply into a JSONObject. Both constructors end up handing
 * JsonRequest a plain string body. Parsing decodes the raw reply bytes with the charset the
 * response reports. A malformed reply and an unknown charset both become a NetroidError that
 * carries the response.
 */
package com.weldato.xgassistant.api.net.request;

import com.weldato.xgassistant.api.net.Listener;
import com.weldato.xgassistant.api.net.NetroidError;
import com.weldato.xgassistant.api.net.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A request that sends a JSON body (an object or a prepared string) and reads a JSON object back.
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {

    public JsonObjectRequest(int method, String url, String requestBody, Listener<JSONObject> listener) {
        super(method, url, requestBody, listener);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Listener<JSONObject> listener) {
        // A null JSONObject becomes a null body string, which JsonRequest.getBody turns into no
        // body bytes.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener);
    }

    @Override
    protected JSONObject parseNetworkResponse(NetworkResponse response) throws NetroidError {
        try {
            // Decoding uses the reply's own charset rather than the UTF-8 used for sending.
            return new JSONObject(new String(response.data, response.charset()));
        } catch (JSONException e) {
            throw new NetroidError(response, e);
        } catch (UnsupportedEncodingException e) {
            throw new NetroidError(response, e);
        }
    }
}
