package com.weldato.xgassistant.http.util;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * 共用的 HttpClient（按系统的代理等设置连接）
 */
public class CustomerHttpClientTool {
	private static HttpClient httpClient;

	public static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			httpClient = HttpClientBuilder.create().useSystemProperties().build();
		}
		return httpClient;
	}
}
