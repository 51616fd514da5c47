/*
 * Sends JSON GET and POST requests through an HttpClient and returns the response body as a
 * String. Each call joins a prefix URL with an optional suffix and builds the request through the
 * getHttp* factory methods. getHttpResponse executes the request, and getHttpEntityContent then
 * returns the body stream for status 200 to 206 or turns any other status that has a body into a
 * WebServiceException. Calls block the calling thread until the response arrives.
 */
package com.weldato.xgassistant.http.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.LogUtil;
import com.weldato.xgassistant.utils.StreamUtil;

import java.io.IOException;
import java.io.InputStream;

import junit.framework.Assert;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

/**
 * http请求流通用类。
 *
 */
public class HttpRequestStreamTool extends AbstractHttpRequestResponse
{
	private static final String TAG = "HttpRequestStreamTool";
    /**
     * Set only by the Context constructor; it stays null after the no-argument constructor.
     */
    private RequestQueue mQueue;

	public HttpRequestStreamTool(Context context) {
        mQueue = Volley.newRequestQueue(context);
	}

    public HttpRequestStreamTool() {
    }

    /**
     * get JSON String
     * @param prefUrl
     *            请求前缀地址（泛指协议+IP+端口）
     * @param url
     *            请求后缀地址（泛指存在的路径以及后面需要拼接的请求参数）
     * @param entityParam
     *            请求参数（如果没有值，传入null就行了）
     * @return 响应内容，无响应实体时返回null
     * @throws IllegalArgumentException
     *             不合法的参数异常【请求前缀地址prefUrl为空】异常
     * @throws IOException
     *             IO异常
     * @throws IllegalStateException
     *             非法状态异常
     */
    public String getJSONString(
            final String prefUrl,
            final String url,
            final String entityParam
    ) throws IllegalArgumentException, IOException, IllegalStateException, WebServiceException {

		/** url不能为null */
		if (TextUtils.isEmpty(prefUrl))
		{
			// Checked before anything else, so an empty prefix never reaches HttpGet; a null or
			// blank suffix is allowed and handled by getUrl.
			throw new IllegalArgumentException("url is null or empty");
        }

		HttpGet hg = getHttpGet(getUrl(prefUrl, url));
		hg.addHeader(HttpHeader.CONTENT_TYPE_KEY, HttpHeader.JSON_VALUE);

		HttpResponse hr = getHttpResponse(hg);
		// Null here means the response had no entity, whether the status was a success or not;
		// either case makes this method return null rather than throw.
		InputStream is = getHttpEntityContent(hr);

		if (is != null)
		{
			// Bytes are decoded with the platform default charset, not with any charset named by
			// the response.
			return new String(StreamUtil.read(is));
		} else
		{
			return null;
		}
	}
	
	/**
	 * Posts entityParam as a UTF-8 JSON body to prefUrl joined with url, and returns the body
	 * text, or null when the response has no entity. A status outside 200 to 206 that has a body
	 * throws a WebServiceException carrying that body.
	 */
	public String postJSONString(
			final int postRequestMark,
			final String prefUrl,
			final String url,
			final String entityParam
	) throws IllegalArgumentException, IOException, IllegalStateException, WebServiceException {
		
		/** url不能为null */
		if (TextUtils.isEmpty(prefUrl))
		{
			throw new IllegalArgumentException("url is null or empty");
		}

        LogUtil.d(TAG, "url:" + getUrl(prefUrl, url));
		HttpPost post = getHttpPost(getUrl(prefUrl, url));
		post.addHeader(HttpHeader.CONTENT_TYPE_KEY, HttpHeader.JSON_VALUE);

		// The body is encoded as UTF-8 to match the charset declared in the Content-type header
		// set above.
		post.setEntity(new StringEntity(entityParam, HTTP.UTF_8));

		HttpResponse hr = getHttpResponse(post);
		InputStream is = getHttpEntityContent(hr);

		if (is != null)
		{
			return new String(StreamUtil.read(is));
		} else
		{
			return null;
		}
	}
	
	/**
	 * get URL string
	 * @param prefUrl  URL前缀
	 * @param url 可能存在未后缀的URL
	 * @return 返回可能完整的URL
	 */
    private String getUrl(final String prefUrl, final String url)
    {
		 return ( (null==url) || url.trim().equals("") || (url.trim().length()<=0)) ?new StringBuffer().append(prefUrl).toString():new StringBuffer().append(prefUrl).append(url).toString();
	}

	/**
	 * 获取消息实体，即响应结果的内容如果有错，抛出WebServiceException异常。
	 * 
	 * @param httpResponse
	 *            网络请求响应
	 * @return 失败返回null
	 * @throws IllegalStateException
	 *             非法状态异常
	 * @throws IOException
	 *             IO异常
	 * @throws WebServiceException
	 *             WebService异常(抛出的异常消息封装了从流错误中读取的所有内容，包含错误码和错误消息)
	 */
    private InputStream getHttpEntityContent(HttpResponse httpResponse)
    		throws IllegalStateException, IOException,
            WebServiceException
    {
		HttpEntity entity = null;
        int httpCode = httpResponse.getStatusLine().getStatusCode();

        // Only 200 to 206 count as success. A success without an entity falls through to null, and
        // a 404 with an error body throws with that body text as the message.
        if (httpCode >= 200 && httpCode <= 206) {
            entity = httpResponse.getEntity();
            if (entity != null) {
                return entity.getContent();
            }
        } else {
            entity = httpResponse.getEntity();
            if (entity != null) {
                throw new WebServiceException(new String(StreamUtil
                        .read(entity.getContent())));
            }
        }

		return null;
	}

	/**
	 * Each factory passes the string straight to the request constructor, which throws
	 * IllegalArgumentException for a string that cannot be parsed as a URI.
	 */
	@Override
	public HttpGet getHttpGet(String method) throws IllegalArgumentException
	{
		return new HttpGet(method);
	}

	@Override
	public HttpPost getHttpPost(String method) throws IllegalArgumentException
	{
		return new HttpPost(method);
	}

    @Override
    public HttpDelete getHttpDelete(String method) throws IllegalArgumentException
    {
        return new HttpDelete(method);
    }

    /**
     * 网络请求(get/post)响应
     *
     * @param method
     *            get/post请求方法
     * @return 网络请求(get/post)响应
     * @throws ClientProtocolException
     * @throws IOException
     */
    @Override
    public HttpResponse getHttpResponse(final HttpUriRequest method) throws ClientProtocolException,
            IOException
    {
        // A null request fails here with a JUnit AssertionFailedError that names this method,
        // before any client is fetched.
        Assert.assertNotNull(TAG + "/getHttpResponse/httpUriRequest object is null", method);

        // The client is fetched from CustomerHttpClientTool on every call; execute runs on the
        // calling thread and throws IOException on a network failure.
        HttpClient client = CustomerHttpClientTool.getHttpClient();
        return client.execute(method);
    }
}
