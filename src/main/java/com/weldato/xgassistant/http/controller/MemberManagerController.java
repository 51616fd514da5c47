/*
 * Loads the member's fund summary and a per-catalog list of assets and profit, each from a web
 * endpoint backed by an ACache entry under a fixed key. The flag given to the constructor picks
 * the order. True tries the network first and falls back to the cache when offline. False uses a
 * cached copy if one exists and fetches only when it is missing or the literal text null. Either
 * method returns null when offline with nothing usable cached; otherwise the chosen JSON is parsed
 * with the shared Jackson mapper.
 */
package com.weldato.xgassistant.http.controller;

import ASimpleCache.org.afinal.simplecache.ACache;

import android.content.Context;

import com.weldato.xgassistant.dto.index.InvestmentCatalogProfitDto;
import com.weldato.xgassistant.dto.index.MemberFundDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class MemberManagerController{

	public static final String GEt_MEMBER_FUND = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberManager?fund";
	
	public static final String GET_INVESTMENT_CATALOG_PROFIT = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberManager?investmentCatalogProfit=";

	/**
	 * Kept for network-availability checks; the same context also opens the cache in the
	 * constructor.
	 */
	private Context context;
	/**
	 * Chooses network-first (true) or cache-first (false) loading for every call on this instance.
	 */
	private boolean flag;
	private ACache mCache;
	
	public MemberManagerController(Context context, boolean flag) {
		this.context = context;
		this.flag = flag;
		mCache = ACache.get(context);
	}
	
	/**
	 * 查询会员资金数据
	 * ----------------------------------------
	 * 说明: 请求MemberFundDto型数据
	 * @throws WebServiceException 
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 * ----------------------------------------
	 */
	public MemberFundDto getMemberFund() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		MemberFundDto memberFundDto = null;
		String json = null;
		String jsonData = mCache.getAsString("getMemberFund");
		if(flag){
			if(HttpConnect.isNetworkAvailable(context)) {
				json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GEt_MEMBER_FUND, null, null);
				// Only a non-null reply other than the text null replaces the cached copy, so a
				// bad refresh keeps the last good data for later offline calls; the reply itself
				// is still parsed below.
				if((json != null) && !json.equals("null")){
					mCache.remove("getMemberFund");
					mCache.put("getMemberFund", json);
				}
			}
			else{
				json = jsonData;
				if(json == null){
					return memberFundDto;
				}
			}
					
		}else{
			if((jsonData != null) && !jsonData.equals("null")){
				json = jsonData;
			}
			else{
				if(HttpConnect.isNetworkAvailable(context)) {
					json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GEt_MEMBER_FUND, null, null);
					// In cache-first mode the fetched reply is stored as returned, without the
					// null check used in the refresh branch.
					mCache.put("getMemberFund", json);
				}
				else{
					return memberFundDto;
				}
			}
		}
		memberFundDto = HttpUtil.JACKSON_MAPPER.readValue(json, MemberFundDto.class);
		return memberFundDto;
	}
	
	/**
	 * 查询用户各资产分布与收益
	 * ----------------------------------------------------
	 * 说明: 请求List<InvestmentCatalogProfitDto>型数据
	 * @throws WebServiceException 
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 * ----------------------------------------------------
	 */
	public List<InvestmentCatalogProfitDto> getInvestmentCatalogProfit() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		List<InvestmentCatalogProfitDto> list = null;
		String json = null;
		String jsonData = mCache.getAsString("getInvestmentCatalogProfit");
		if(flag) {
			if(HttpConnect.isNetworkAvailable(context)) {
				json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GET_INVESTMENT_CATALOG_PROFIT, null, null);
				if((json != null) && !json.equals("null")) {
					mCache.remove("getInvestmentCatalogProfit");
					mCache.put("getInvestmentCatalogProfit", json);
				}
			}
			else {
				json = jsonData;
				if(json == null) {
					return list;
				}
			}
			
		}else {
			if((jsonData != null) && !jsonData.equals("null")) {
				json = jsonData;
			}
			else {
				if(HttpConnect.isNetworkAvailable(context)) {
					json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GET_INVESTMENT_CATALOG_PROFIT, null, null);
					mCache.put("getInvestmentCatalogProfit", json);
				}
				else {
					return list;
				}
			}
		}
		// TypeReference keeps the generic element type so Jackson builds
		// InvestmentCatalogProfitDto items rather than plain maps.
		list = HttpUtil.JACKSON_MAPPER.readValue(json, new TypeReference<List<InvestmentCatalogProfitDto>>(){});
		return list;
	}
}
