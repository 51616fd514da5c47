/*
 * Fetches product lists and per-product settlement prices from the web service and maps the JSON
 * onto DTO lists with the shared Jackson mapper. The product list is fetched live on every call.
 * Settlement prices go through an ACache keyed by product and count, and the constructor flag
 * decides whether the network or the cache is tried first.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.utils.ACache;

import android.content.Context;

import com.weldato.xgassistant.dto.baseentity.BaoBaoProductDto;
import com.weldato.xgassistant.dto.baseentity.MonetaryProductSettlementDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class MonetaryProductController {

	private static final String TAG = "MonetaryProductController";
	private Context context;
	/**
	 * True means network-first: refresh the cache when online and fall back to it when offline.
	 * False means cache-first: go to the network only when no usable cached entry exists.
	 */
	private boolean flag;
	private ACache mCache;

	// 获取所有的宝宝理财产品
	public final static String GetMonetaryProducs = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/MonetaryProduct?platformId=";
	// 获取所有的平台的宝宝结算价
	public final static String GetMonetarySettlement = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/MonetaryProduct?settlementData=&";
	// 构造函数
	public MonetaryProductController(Context context,boolean flag) {
		this.context = context;
		this.flag = flag;
		// The cache handle is obtained once here and shared by every call on this instance.
		mCache = ACache.get(context);
	}

	/**
	 * 获取所有的宝宝理财产品
	 * 
	 * @param platformId
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public List<BaoBaoProductDto> GetMonetaryProducs(int platformId)
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		String jsonData = null;
		// No cache is used: the platform id is sent as the value after the base address's trailing
		// "platformId=".
		jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
				GetMonetaryProducs, String.valueOf(platformId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonData,
				new TypeReference<List<BaoBaoProductDto>>() {
				});
	}

	/**
	 * 获取所有的平台的宝宝结算价
	 * 
	 * @param productId
	 * @param maxCount
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public List<MonetaryProductSettlementDto> GetMonetarySettlement(int productId ,int maxCount)
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		String jsonData = null;
		List<MonetaryProductSettlementDto> beans = null;
		// There is one cache entry per argument pair; for example, productId 5 and maxCount 10
		// give the key "GetMonetarySettlement_5_10".
		String cacheKey = "GetMonetarySettlement_" + productId + "_" + maxCount;
		// Read up front so both modes can fall back on it; null means nothing is cached yet.
		String value = mCache.getAsString(cacheKey);
		if (flag) {
			boolean isNetworkConnect = HttpConnect
					.isNetworkAvailable(context);
			// The query "productId=5&maxCount=10" is built from String.valueOf strings, so
			// MessageFormat does not group the digits (1234 stays "1234", not "1,234").
			if (isNetworkConnect) {
				//在网络可用的情况下，Get请求
				jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
						GetMonetarySettlement, MessageFormat.format("productId={0}&maxCount={1}", String.valueOf(productId), String.valueOf(maxCount)), null);
				
				// 如果请求网络成功，更新缓存的资源
				if(jsonData!=null){
					// A null or literal "null" response leaves the earlier cache entry in place;
					// otherwise remove then put replaces it with the fresh text.
					if(!jsonData.equals("null")){
						mCache.remove(cacheKey);
						mCache.put(cacheKey, jsonData);
					}
				}
			} else {
				//网络不可用,用缓存
				if (value == null) {
					return beans;
				}
				// This offline fallback accepts any cached string, including the text "null".
				jsonData = value;
			}
		} else {
			//判断缓存是否为空，不为空用缓存
			if (value != null && !value.equals("null")) {
				// In cache-first mode a cached "null" string counts as a miss and is fetched
				// again.
				jsonData = value;
			}else{
				//判断网络是否可用
				if (HttpConnect.isNetworkAvailable(context)) {
					//可用，Get请求
					jsonData = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
							GetMonetarySettlement, MessageFormat.format("productId={0}&maxCount={1}", String.valueOf(productId), String.valueOf(maxCount)), null);
					// 保存一个json资源
					mCache.put(cacheKey, jsonData);
				}else{
					//不可用，返回null
					return beans;
				}
			}
		}
		// The JSON here comes from the network or the cache; the early returns above give null
		// when offline with nothing cached.
		beans = HttpUtil.JACKSON_MAPPER.readValue(jsonData,
				new TypeReference<List<MonetaryProductSettlementDto>>() {
				});
		return beans;
	}
}
