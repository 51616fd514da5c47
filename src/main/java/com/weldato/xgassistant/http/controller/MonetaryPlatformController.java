/*
 * Fetches the full list of monetary platforms and caches the JSON in ACache under one fixed key.
 * The constructor's flag picks network-first with cache fallback (true) or cache-first with
 * network fallback (false). The method returns null when offline with nothing usable cached.
 */
package com.weldato.xgassistant.http.controller;

import ASimpleCache.org.afinal.simplecache.ACache;

import android.content.Context;

import com.weldato.xgassistant.dto.baseentity.MonetaryPlatformDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class MonetaryPlatformController {

	public static final String GetAllMonetaryPlatform = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MonetaryPlatform";
	
	private Context context;
	/**
	 * True refreshes from the network whenever it is available; false serves any cached copy
	 * first.
	 */
	private boolean flag;
	private ACache mCache;
	
	public MonetaryPlatformController(Context context, boolean flag) {
		this.context = context;
		this.flag = flag;
		mCache = ACache.get(context);
	}
	/**
	 * 获取所有的货币平台
	 * -------------------------------------------------
	 * 说明: 返回List<MonetaryPlatformDto>型数据
	 * @throws WebServiceException 
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 * -------------------------------------------------
	 */
	public List<MonetaryPlatformDto> GetAllMonetaryPlatform() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		List<MonetaryPlatformDto> list= null;
		String json = null;
		String jsonData = mCache.getAsString("GetAllMonetaryPlatform");
		if(flag){
			if(HttpConnect.isNetworkAvailable(context)) {
				json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetAllMonetaryPlatform, null, null);
				// A non-null reply other than the text null replaces the cache, so a failed
				// refresh leaves the last good list for offline use.
				if((json != null) && !json.equals("null")){
					mCache.remove("GetAllMonetaryPlatform");
					mCache.put("GetAllMonetaryPlatform", json);
				}
			}
			else{
				if(jsonData == null){
					return list;
				}
				json = jsonData;
			}
		}else{
			if((jsonData != null) && !jsonData.equals("null")){
				json = jsonData;
			}
			else{
			  if(HttpConnect.isNetworkAvailable(context)) {
				json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetAllMonetaryPlatform, null, null);
				// Stored as returned, without the null check of the refresh branch above.
				mCache.put("GetAllMonetaryPlatform", json);
			  }
			  else{
				return list;
			  }
			}
		}
		
		// TypeReference carries the List element type so Jackson builds MonetaryPlatformDto items.
		list = HttpUtil.JACKSON_MAPPER.readValue(json, new TypeReference<List<MonetaryPlatformDto>>(){});					
		return list;
	}
}
