/*
 * Carries out one request over a fresh HttpURLConnection. It applies the request's timeout,
 * headers and method, and writes a body for POST and PUT. It then wraps the status, the body
 * stream and the headers in an Apache BasicHttpResponse. The entity holds the connection's live
 * stream, so the caller reads the body after this returns.
 */
package com.weldato.xgassistant.api.net.stack;

import com.weldato.xgassistant.api.net.AuthFailureError;
import com.weldato.xgassistant.api.net.Request;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * An HttpStack over HttpURLConnection, so the system's proxy setting applies to every request.
 */
public class HurlStack implements HttpStack {

    @Override
    public HttpResponse performRequest(Request<?> request) throws IOException, AuthFailureError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        // The same value bounds both connecting and each wait for data.
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        // Turns off the connection's own response cache.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // a header without a value is not sent
            if (header.getValue() != null) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Any method other than POST, PUT or DELETE is sent as GET.
        switch (request.getMethod()) {
            case Request.Method.POST:
                connection.setRequestMethod("POST");
                // The method must be set before writeBody, because getOutputStream connects and
                // setRequestMethod throws once the connection is made.
                writeBody(connection, request);
                break;
            case Request.Method.PUT:
                connection.setRequestMethod("PUT");
                writeBody(connection, request);
                break;
            case Request.Method.DELETE:
                connection.setRequestMethod("DELETE");
                break;
            default:
                connection.setRequestMethod("GET");
                break;
        }

        // HttpURLConnection returns -1 when the reply is not valid HTTP, so there is no status to
        // report.
        int statusCode = connection.getResponseCode();
        if (statusCode == -1) {
            throw new IOException("No valid response code from " + request.getUrl());
        }
        // The status line always says HTTP/1.1, whatever version the server used.
        BasicHttpResponse response = new BasicHttpResponse(
                new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), statusCode, connection.getResponseMessage()));
        InputStream in;
        // getInputStream throws for error statuses such as 404 or 500. The error stream then holds
        // the body, but it may be null.
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
        }
        BasicHttpEntity entity = new BasicHttpEntity();
        // A missing stream becomes an empty one, so readers of the entity never get null content.
        entity.setContent(in != null ? in : new ByteArrayInputStream(new byte[0]));
        // This is -1 when the server sent no Content-Length.
        entity.setContentLength(connection.getContentLength());
        entity.setContentType(connection.getContentType());
        response.setEntity(entity);
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            // The status line appears under a null key and is skipped. Only the first value of
            // each header is kept.
            if (header.getKey() != null && !header.getValue().isEmpty()) {
                response.addHeader(header.getKey(), header.getValue().get(0));
            }
        }
        return response;
    }

    private static void writeBody(HttpURLConnection connection, Request<?> request) throws IOException {
        byte[] body = request.getBody();
        // Output mode and Content-Type must be set before getOutputStream, because headers cannot
        // change once the connection is open.
        connection.setDoOutput(true);
        connection.addRequestProperty("Content-Type", request.getBodyContentType());
        OutputStream out = connection.getOutputStream();
        try {
            // A null body writes zero bytes, so POST and PUT still send an empty body.
            out.write(body != null ? body : new byte[0]);
        } finally {
            // Closing in finally also runs when the write fails.
            out.close();
        }
    }
}
