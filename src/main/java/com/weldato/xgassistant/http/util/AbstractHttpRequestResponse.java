/*
 * Abstract contract for building Apache HttpClient GET, POST and DELETE requests from a URL
 * string, and for executing any such request to get its HttpResponse. Subclasses decide how
 * requests are created and sent.
 */
package com.weldato.xgassistant.http.util;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Http请求及响应抽象类。
 *
 */
public abstract class AbstractHttpRequestResponse
{
	public abstract HttpGet getHttpGet(String method) throws IllegalArgumentException;

	public abstract HttpPost getHttpPost(String method) throws IllegalArgumentException;

	public abstract HttpDelete getHttpDelete(String method) throws IllegalArgumentException;

    public abstract HttpResponse getHttpResponse(HttpUriRequest hm) throws ClientProtocolException,
            IOException;
}
