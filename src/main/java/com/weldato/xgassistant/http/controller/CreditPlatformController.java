/*
 * Fetches credit-platform data from the web service and maps the JSON onto DTOs with the shared
 * Jackson mapper. Only the full platform list is cached, under the key "GetAllCreditPlatform". The
 * constructor flag decides whether a fresh download is preferred when online (true) or the cached
 * copy is preferred whenever one exists (false). The single-platform, series list and series
 * detail calls go straight to the request tool with the id as its parameter, and request or
 * parsing failures reach the caller as exceptions.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.utils.ACache;

import android.content.Context;

import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.dto.baseentity.CreditPlatformDto;
import com.weldato.xgassistant.dto.baseentity.CreditPlatformSumDto;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesDetailDto;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CreditPlatformController {
	private static final String TAG = "CreditPlatformController";
	public static final String GetAllCreditPlatform = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/CreditPlatform";
	public static final String GetCreditPlatform = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/CreditPlatform?creditPlatformId=";
	public static final String GetAllCreditSeries = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/CreditPlatform?series=&creditPlatformId=";
	public static final String GetCreditSeriesDetail = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/CreditPlatform?seriesDetail=&seriesId=";
	private Context context;
	private ACache mCache;
	private boolean flag;
	private BaseApplication application;
	/**
	 * The context's application object must be a BaseApplication, or this cast throws
	 * ClassCastException.
	 */
	public CreditPlatformController(Context context, boolean flag) {
		this.context = context;
		mCache = ACache.get(context);
		this.flag = flag;
		this.application = (BaseApplication) context.getApplicationContext();
	}

	// 得到所有的信用平台
	public List<CreditPlatformSumDto> GetAllCreditPlatform() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = null;
		String jsonStringCache = mCache.getAsString("GetAllCreditPlatform");
		List<CreditPlatformSumDto> creditPlatformSumDtos = null;
		// When flag is true and the device is online, the reply is cached and parsed. When
		// offline, a cached string is parsed instead, and if nothing is cached the method returns
		// null in place of a list.
		if (flag) {
			if (HttpConnect.isNetworkAvailable(context)) {
				jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(CreditPlatformController.GetAllCreditPlatform, null, null);
				// A null body or the literal text "null" is not cached, so the previous entry
				// stays, but jsonString is still handed to the parser below.
				if (jsonString != null && !jsonString.equals("null")) {
					mCache.remove("GetAllCreditPlatform");
					mCache.put("GetAllCreditPlatform", jsonString);
				}
			} else if (jsonStringCache == null)
				return creditPlatformSumDtos;
			else
				jsonString = jsonStringCache;
		} else {
			// When flag is false, a cached string other than "null" is used with no network call.
			// Otherwise the service is asked, and when offline with no usable cache the method
			// returns null.
			if (jsonStringCache == null || jsonStringCache.equals("null")) {
				if (HttpConnect.isNetworkAvailable(context)) {
					jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(CreditPlatformController.GetAllCreditPlatform, null, null);
					mCache.put("GetAllCreditPlatform", jsonString);
				} else
					return creditPlatformSumDtos;
			} else
				jsonString = jsonStringCache;
		}
		// An empty offline cache on the flag path returns no list before reaching here, so
		// jsonString is not null from that path.
		creditPlatformSumDtos = HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<CreditPlatformSumDto>>() {});
		return creditPlatformSumDtos;
	}

	// 得到一个信用平台
	public CreditPlatformDto GetCreditPlatform(int creditPlatformId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// The URL ends with an empty creditPlatformId= parameter, while the id itself goes to the
		// request tool as the second argument, and the reply is read as a single object.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(CreditPlatformController.GetCreditPlatform, String.valueOf(creditPlatformId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, CreditPlatformDto.class);
	}

	// 得到所有的信用系列
	public List<CreditSeriesSumDto> GetAllCreditSeries(int creditPlatformId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Series lists are not cached here, and the TypeReference keeps the element type as
		// CreditSeriesSumDto.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(CreditPlatformController.GetAllCreditSeries, String.valueOf(creditPlatformId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<CreditSeriesSumDto>>() {});
	}

	// 得到一个信用系列
	public CreditSeriesDetailDto GetCreditSeriesDetail(int seriesId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(CreditPlatformController.GetCreditSeriesDetail, String.valueOf(seriesId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, CreditSeriesDetailDto.class);
	}
}
