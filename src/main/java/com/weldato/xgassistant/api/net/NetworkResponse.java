package com.weldato.xgassistant.api.net;

import java.util.Map;

/**
 * A reply as it came from the server (or from the disk cache).
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }

    /** The charset named by the Content-Type header, UTF-8 when none is named. */
    public String charset() {
        // The header name is matched ignoring case. Without a Content-Type header the result is
        // UTF-8.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase("Content-Type")) {
                // "text/html; charset=GBK" splits into "text/html" and "charset=GBK", giving
                // "GBK". The first charset found wins.
                for (String part : header.getValue().split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                        return pair[1].trim();
                    }
                }
            }
        }
        return "UTF-8";
    }
}
