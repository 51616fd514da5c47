/*
 * Loads the user's monitored credit and money-market platforms, custom platform selections and
 * per-platform monitor details from the web service, and turns the JSON into DTOs with the shared
 * Jackson mapper. The two whole-list calls share one caching scheme through ACache, under fixed
 * keys named after their methods. For these two calls the constructor flag chooses network-first
 * (refresh the cache, fall back to it offline) or cache-first (fetch only on a miss). The
 * custom-selection and detail calls go straight to the network with no cache.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.utils.ACache;

import android.content.Context;

import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.dto.mymonitor.MyCreditPlatformMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.MyMonetaryPlatformMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.MyMonitorPlatformContentDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class MonitorController {

	private static final String TAG = "MonitorController";
	private Context context;
	/**
	 * True selects network-first for the cached list calls; false selects cache-first.
	 */
	private boolean flag;
	private BaseApplication application;
	private ACache mCache;
	// 获取用户创建的信贷平台信息
	public final static String GetMonitorCreditPlatform = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/Monitor?creditPlatform";
	// 获取用户创建的宝宝平台信息
	public final static String GetMonitorMonetaryPlatform = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/Monitor?monetaryPlatform";
	// 获取用户创建的平台详细监控信息
	public final static String GetPlatformMonitorContentType = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/Monitor?monitorContentType=&";
	
	/**
	 * The base address ends in "platformIds=", so the string passed to
	 * GETCustorMonitorCreditPlatform supplies that parameter's value.
	 */
	public final static String GETCustorMonitorCreditPlatform = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/Monitor?customCreditPlatform=&platformIds=";

	/**
	 * This base address also ends in "platformIds=" and takes the caller's id string as that
	 * value.
	 */
	public final static String GETCustomMonitorMonetaryPlatform = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/Monitor?customonetaryPlatform=&platformIds=";
	// 构造函数
	public MonitorController(Context context,boolean flag) {
		this.context = context;
		this.flag = flag;
		mCache = ACache.get(context);
		// The cast requires the app's Application object to be a BaseApplication; any other class
		// throws ClassCastException when the controller is built.
		application = (BaseApplication) context.getApplicationContext();
	}

	// 获取用户创建的信贷平台监控信息
	public List<MyCreditPlatformMonitorDto> GetMonitorCreditPlatform()
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		// The cache key is fixed, so all instances and all calls share one entry for this list.
		String value = mCache.getAsString("GetMonitorCreditPlatform");
		String jsonData = null;
		List<MyCreditPlatformMonitorDto> beans = null;
		if (flag) {
			boolean isNetWorkConnect = HttpConnect.isNetworkAvailable(context);

			if (isNetWorkConnect) {
				jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
						GetMonitorCreditPlatform,null, null);
				// A null or literal "null" response keeps the earlier cache entry; only other text
				// replaces it.
				if (jsonData != null) {
					if (!jsonData.equals("null")) {
						mCache.remove("GetMonitorCreditPlatform");
						mCache.put("GetMonitorCreditPlatform", jsonData);
					}
				}
			}else{
				// When offline and never cached, null is returned as in cache-first mode.
				if (value == null) {
					return beans;
				}
				// Offline, the cached text is used as stored, even when it is "null".
				jsonData = value;
			}
		} else {
			// Cache-first treats a cached "null" string as a miss.
			if (value != null && !value.equals("null")) {
				jsonData = value;
			}else{
				if (HttpConnect.isNetworkAvailable(context)) {
					// This runs only on a cache miss while online, and the response is stored as
					// returned for later calls.
					jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
							GetMonitorCreditPlatform, null, null);
					// 保存一个json资源
					mCache.put("GetMonitorCreditPlatform", jsonData);
				}else{
					return beans;
				}
			}
		}

		// With flag true and the network up, a null or "null" response still reaches this parse
		// unchanged.
		beans = HttpUtil.JACKSON_MAPPER.readValue(jsonData,
				new TypeReference<List<MyCreditPlatformMonitorDto>>() {
				});
		return beans;
	}

	// 获取用户创建的宝宝平台监控信息
	public List<MyMonetaryPlatformMonitorDto> GetMonitorMonetaryPlatform()
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		// Same scheme as GetMonitorCreditPlatform under its own fixed key, so the credit and
		// money-market lists never share a cache entry.
		String value = mCache.getAsString("GetMonitorMonetaryPlatform");
		String jsonData = null;
		List<MyMonetaryPlatformMonitorDto> beans = null;
		if (flag) {
			boolean isNetWorkConnect = HttpConnect.isNetworkAvailable(context);

			if (isNetWorkConnect) {
				jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
						GetMonitorMonetaryPlatform, null, null);
				if (jsonData != null) {
					if (!jsonData.equals("null")) {
						mCache.remove("GetMonitorMonetaryPlatform");
						mCache.put("GetMonitorMonetaryPlatform", jsonData);
					}
				}
			} else {
				// Offline with no cached entry, null is returned instead of a list.
				if (value == null) {
					return beans;
				}
				jsonData = value;
			}
		} else {
			if (value != null && !value.equals("null")) {
				jsonData = value;
			} else {
				if (HttpConnect.isNetworkAvailable(context)) {
					jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
							GetMonitorMonetaryPlatform, null, null);
					// 保存一个json资源
					mCache.put("GetMonitorMonetaryPlatform", jsonData);
				} else {
					return beans;
				}
			}
		}

		beans = HttpUtil.JACKSON_MAPPER.readValue(jsonData,
				new TypeReference<List<MyMonetaryPlatformMonitorDto>>() {
				});

		return beans;
	}
	
	/**
	 * 获取用户创建的自定义平台监控信息--信贷
	 */
	public List<MyCreditPlatformMonitorDto> GETCustorMonitorCreditPlatform(String platformIds)
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		
		String jsonData = null;
		// Unlike the whole-list calls, this has no cache and no connectivity check; platformIds is
		// sent as given.
		jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
				GETCustorMonitorCreditPlatform,platformIds, null);

		return HttpUtil.JACKSON_MAPPER.readValue(jsonData,
				new TypeReference<List<MyCreditPlatformMonitorDto>>() {
				});
	}
	
	/**
	 * 获取用户创建的自定义平台监控信息--宝宝
	 */
	public List<MyMonetaryPlatformMonitorDto> GETCustomMonitorMonetaryPlatform(String platformIds)
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		
		String jsonData = null;
		// Same flow as the credit variant, but uses the money-market endpoint and DTO type.
		jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
				GETCustomMonitorMonetaryPlatform,platformIds, null);

		return HttpUtil.JACKSON_MAPPER.readValue(jsonData,
				new TypeReference<List<MyMonetaryPlatformMonitorDto>>() {
				});
	}
	
	/**
	 * 获取用户创建的平台的详细监控信息
	 * 
	 * @param monitorType
	 * @param platformId
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public MyMonitorPlatformContentDto GetPlatformMonitorContentType(
			int monitorType, int platformId) throws IllegalArgumentException,
			IllegalStateException, IOException, WebServiceException {
		String jsonData = null;
		// Builds "monitorType=1&platformId=2" after the trailing "&" in the base address;
		// numbers are formatted without grouping separators.
		jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL
				.getJSONString(GetPlatformMonitorContentType, MessageFormat
						.format("monitorType={0,number,#}&platformId={1,number,#}", monitorType,
								platformId), null);
		// The response is a single object rather than a list, so it binds directly to
		// MyMonitorPlatformContentDto.
		return HttpUtil.JACKSON_MAPPER.readValue(jsonData,
				MyMonitorPlatformContentDto.class);
	}

}
