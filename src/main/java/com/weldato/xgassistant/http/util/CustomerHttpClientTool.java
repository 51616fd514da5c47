/*
 * Lazily builds one shared HttpClient and hands the same instance to every caller.
 */
package com.weldato.xgassistant.http.util;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 共用的 HttpClient：旧版服务器地址都是 http，按系统的代理等设置连接
 */
public class CustomerHttpClientTool {
	private static HttpClient httpClient;

	public static synchronized HttpClient getHttpClient() {
		// The null check runs under the class lock from synchronized, so concurrent first calls
		// still create only one client. Its pool registers only the http scheme, and
		// useSystemProperties applies the JVM's proxy and related settings.
		if (httpClient == null) {
			httpClient = HttpClientBuilder.create().useSystemProperties()
					.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
					.build();
		}
		return httpClient;
	}
}
