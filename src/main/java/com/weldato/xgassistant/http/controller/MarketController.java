/*
 * Loads live market data for credit and monetary platforms and parses it with the shared Jackson
 * mapper. The two list calls share one ASimpleCache scheme, each under its own key. With the
 * constructor flag true, a fresh download is tried when online and the cache serves as the offline
 * fallback. With the flag false, the cache is used whenever it holds something other than null or
 * the text "null". The two per-platform calls bypass the cache and request by platform id. Either
 * list call returns null rather than a list when it is offline with nothing usable cached.
 */
package com.weldato.xgassistant.http.controller;

import ASimpleCache.org.afinal.simplecache.ACache;

import android.content.Context;

import com.weldato.xgassistant.application.XGApplication;
import com.weldato.xgassistant.dto.market.CreditPlatformMonitorDto;
import com.weldato.xgassistant.dto.market.MonetaryPlatformMonitorDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class MarketController {
	private static final String TAG = "MarketController";
	public static final String GetCreditPlatformMonitor = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/Market?creditPlatform";
	public static final String GetMonetaryPlatformMonitor = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/Market?monetaryPlatform";
	public static final String GetCreditPlatformMonitorItem = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/Market?creditPlatform=&platformId=";
	public static final String GetMonetaryPlatformMonitorItem = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/Market?monetaryPlatform=&platformId=";
	private Context context;
	private ACache mCache;
	private boolean flag;
	private XGApplication application;
	/**
	 * The context's application object must be an XGApplication, or this cast throws
	 * ClassCastException.
	 */
	public MarketController(Context context, boolean flag) {
		this.context = context;
		mCache = ACache.get(context);
		this.flag = flag;
		this.application = (XGApplication) context.getApplicationContext();
	}
	
    // 得到所有信用平台实时行情
	public List<CreditPlatformMonitorDto> GetCreditPlatformMonitor() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = null;
		String jsonStringCache = mCache.getAsString("GetCreditPlatformMonitor");
		List<CreditPlatformMonitorDto> creditPlatformMonitorDtos = null;
		// For example, with flag true and the network up, a reply "[...]" is cached and parsed.
		// With the network down and the cache holding "null", the method returns null without
		// parsing.
		if(flag==true){
			if(HttpConnect.isNetworkAvailable(context)){
				jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(MarketController.GetCreditPlatformMonitor, null, null);
				// A null body or the literal text "null" never overwrites the cache, so the old
				// entry stays, though jsonString is still parsed below.
				if(jsonString != null && !jsonString.equals("null")){
					mCache.remove("GetCreditPlatformMonitor");
					// 24*60*60 = 86400, and ASimpleCache takes this save time in seconds, so the
					// entry lasts one day.
					mCache.put("GetCreditPlatformMonitor", jsonString, 24*60*60);
				}
			}
			else if(jsonStringCache == null || jsonStringCache.equals("null"))
			   return creditPlatformMonitorDtos;
			else
			   jsonString = jsonStringCache;
		}
		else{
			// When flag is false, a usable cached string is parsed with no network call, so the
			// data can be up to a day old until the entry expires.
			if(jsonStringCache == null || jsonStringCache.equals("null")){
				 if(HttpConnect.isNetworkAvailable(context)){
					 jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(MarketController.GetCreditPlatformMonitor, null, null);
					 mCache.put("GetCreditPlatformMonitor", jsonString, 24*60*60);
				 }
				 else
						return creditPlatformMonitorDtos;
			}
			else
			   jsonString = jsonStringCache;
		}
		// If the flag path is offline and the cache has expired or is empty, no data is returned
		// before parsing.
		creditPlatformMonitorDtos = HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<CreditPlatformMonitorDto>>() {});
		return creditPlatformMonitorDtos;
	}
	
    // 得到一个信用平台的实时行情
	public CreditPlatformMonitorDto GetCreditPlatformMonitorItem(int platformId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Single items are not cached; the platform id is passed apart from the URL, which ends in
		// platformId=.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(MarketController.GetCreditPlatformMonitorItem, String.valueOf(platformId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, CreditPlatformMonitorDto.class);
	}
	
    // 得到所有货币平台实时行情
	public List<MonetaryPlatformMonitorDto> GetMonetaryPlatformMonitor() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Same flow as GetCreditPlatformMonitor, but under the key "GetMonetaryPlatformMonitor",
		// so the two lists expire and refresh independently.
		String jsonString = null;
		String jsonStringCache = mCache.getAsString("GetMonetaryPlatformMonitor");
		List<MonetaryPlatformMonitorDto> monetaryPlatformMonitorDtos = null;
		if(flag==true){
			if(HttpConnect.isNetworkAvailable(context)){
				jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(MarketController.GetMonetaryPlatformMonitor, null, null);
				if(jsonString != null && !jsonString.equals("null")){
					mCache.remove("GetMonetaryPlatformMonitor");
					mCache.put("GetMonetaryPlatformMonitor", jsonString, 24*60*60);
				}
			}
			else if(jsonStringCache == null || jsonStringCache.equals("null"))
				return monetaryPlatformMonitorDtos;
			else
				jsonString = jsonStringCache;
		}
		else{
			if(jsonStringCache == null || jsonStringCache.equals("null")){
				if(HttpConnect.isNetworkAvailable(context)){
					jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(MarketController.GetMonetaryPlatformMonitor, null, null);
					mCache.put("GetMonetaryPlatformMonitor", jsonString, 24*60*60);
				}
				else
					return monetaryPlatformMonitorDtos;
			}
			else
				jsonString = jsonStringCache;
		}
		// Callers must be ready for a null list, because the offline returns above give one.
		monetaryPlatformMonitorDtos = HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MonetaryPlatformMonitorDto>>() {});
		return monetaryPlatformMonitorDtos;
	}
	
    // 得到一个货币平台的实时行情
	public MonetaryPlatformMonitorDto GetMonetaryPlatformMonitorItem(int platformId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(MarketController.GetMonetaryPlatformMonitorItem, String.valueOf(platformId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, MonetaryPlatformMonitorDto.class);
	}
}
