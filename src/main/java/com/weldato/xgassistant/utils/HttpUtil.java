/*
 * Builds server URLs by appending ids, paging values and fixed path parts to either the configured
 * host or APIConstant prefixes. Page-view addresses start from getWebServiceHostAddress, which
 * checks the user's host preference on each call, while most API addresses start from APIConstant
 * prefixes. A single shared Jackson mapper converts JSON replies to DTOs and ignores fields the
 * DTOs lack. No value is encoded or checked; each one is joined to the string as given.
 */
package com.weldato.xgassistant.utils;

import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.XgConfigPreference;
import com.weldato.xgassistant.http.util.HttpRequestStreamTool;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class HttpUtil {

	/** 默认服务器端地址 */
	public static String WEB_SERVICE_HOST_ADDRESS = "http://api.example/";

	/** 旧版（HttpClient）请求工具 */
	public static final HttpRequestStreamTool HTTP_REQUEST_STREAM_TOOL = new HttpRequestStreamTool();

	/** 宝宝产品图片地址 */
	public static final String WEB_IMAGES_MonetaryProduct_ADDRESS = WEB_SERVICE_HOST_ADDRESS + "images/MonetaryProduct/";

	/** Jackson JSON mapper for dto<-->JSON */
	public static final ObjectMapper JACKSON_MAPPER = new ObjectMapper()
			.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
					false);

	/** 获取用户设定的服务器地址 */
	public static String getWebServiceHostAddress() {
		// Read on each call, so a host change applies to every later URL built from it.
		if (XgConfigPreference.getInstance().isIp()) {
			return XgConfigPreference.getInstance().getCurrentIp();
		}
		return WEB_SERVICE_HOST_ADDRESS;
	}

	/** 图片地址：目录 + 编码 + ".png" */
	public static String getWebImagesAddress(String imagesAddress, String code) {
		// Example: ("img/", "A1") gives "img/A1.png".
		return imagesAddress + code + ".png";
	}

	/** 担保机构介绍页 */
	public static String getWebSecuredPartyAddress(int instId) {
		// Example: instId 12 gives the host followed by "guaranteeInst/12/guaranteeInstView".
		return getWebServiceHostAddress() + "guaranteeInst/" + instId + "/guaranteeInstView";
	}

	public static String getMemberMessageAddress(String messageType, int messageId) {
		// The message id comes before the message type in the path.
		return getWebServiceHostAddress() + "memberMessage/" + messageId + "/messageType/"
				+ messageType + "/messageView";
	}

	public static String getTipInfoAddress(int tipId) {
		return getWebServiceHostAddress() + "tipInfo/" + tipId
				+ "/tipInfoView";
	}

	public static String getPublicSentimentAddress(int publicSentimentId) {
		return getWebServiceHostAddress() + "publicSentiment/" + publicSentimentId
				+ "/publicSentimentView";
	}

	public static String getBenefitMessageAddress(int pageSize, int pageIndex) {
		// pageSize is appended straight after the prefix and pageIndex after "&pageIndex=";
		// example (5, 1) gives the prefix followed by "5&pageIndex=1".
		return APIConstant.getBenefitMessageList + pageSize + "&pageIndex=" + pageIndex;
	}
	
	/**
	 * 地址：.../{investProductId}/exit
	 * @param investProductId
	 */
	public static String exitMonetaryProductAddress(int investProductId) {
		// Example: id 9 gives the prefix followed by "9/exit".
		return APIConstant.exitMonetaryProduct + investProductId + "/exit";
	}
	
	/**
	 * 地址：.../{investProductId}/exit
	 * @param investProductId
	 */
	public static String exitCurrentProductAddress(int investProductId) {
		return APIConstant.exitCurrentProduct + investProductId + "/exit";
	}
	
	/**
	 * 持有中的投资列表
	 * @param pageSize
	 * @param pageIndex
	 */
	public static String getMemberHoldingInvestInfoListAddress(int pageSize, int pageIndex) {
		// Same layout as getBenefitMessageAddress: the pageSize value follows the prefix, then
		// "&pageIndex=".
		return APIConstant.getMemberHoldingInvestInfoList + pageSize + "&pageIndex=" + pageIndex;
	}
	
	/**
	 * 已退出的投资列表
	 * @param pageSize
	 * @param pageIndex
	 */
	public static String getMemberExitInvestInfoListAddress(int pageSize, int pageIndex) {
		return APIConstant.getMemberExitInvestInfoList+pageSize+"&pageIndex="+pageIndex;
	}
	
	/**
	 * @param investProductId
	 */
	public static String getMemberInvestCreditProductinfoAddress(int investProductId) {
		// The product id is the whole suffix, with no path part after it.
		return APIConstant.getMemberInvestCreditProductinfo + investProductId;
	}
	
	/**
	 * @param investProductId
	 */
	public static String getMemberInvestMonetaryProductinfoAddress(int investProductId) {
		return APIConstant.getMemberInvestMonetaryProductinfo + investProductId;
	}
	
	
	/**
	 * 地址：.../{platformId}/credit/customizeSeries/interest
	 * @param platformId
	 */
	public static String getCreditCustomizeSeriesInterestInfoByPlatformIdAddress(int platformId) {
		// Example: platform 4 gives the prefix followed by "4/credit/customizeSeries/interest".
		return APIConstant.getCreditCustomizeSeriesInterestInfoByPlatformId + platformId + "/credit/customizeSeries/interest";
	}
	
	
	/**
	 * 地址：.../{seriesId}/product
	 * @param seriesId
	 */
	public static String getCurrenProductByCurrentSeriesId(int seriesId) {
		return APIConstant.getCurrenProductByCurrentSeriesId + seriesId +"/product";
	}
	
	
	/**
	 * @param pageSize
	 * @param pageIndex
	 */
	public static String getMemberMessageListAddress(int pageSize, int pageIndex) {
		// Example (10, 2) gives the prefix followed by "10&pageIndex=2".
		return APIConstant.getMemberMessageList+pageSize+"&pageIndex="+pageIndex;
	}
	
	/**
	 * 地址：.../{seriesId}/product
	 * @param seriesId
	 */
	public static String getMonetaryProductBySeriesIdAddress(int seriesId) {
		return APIConstant.getMonetaryProductBySeriesId+ seriesId +"/product";
	}
	
	public static String getTipInfoListAddress(int pageSize, int pageIndex){
		return APIConstant.getTipInfoList + pageSize +"&pageIndex="+pageIndex;
	}
	public static String getReadTipInfoAddress(int tipInfoId) {
		// The tip id is the whole suffix.
		return APIConstant.setReadTipInfo + tipInfoId;
	}
	/**
	 * 地址：.../{investProductId}/exit
	 * @param investProductId
	 */
	public static String exitCreditProductAddress(int investProductId) {
		return APIConstant.exitCreditProduct + investProductId + "/exit";
	}
	/**
	 * 地址：/benefitMessage/{messageId}/benefitInfoView?isDisplayButton=0
	 * @param messageId
	 */
	
	public static String getBenefitMessageDetailAddress(int messageId){
		// The path part starts with a slash; example: message 7 gives the host followed by
		// "/benefitMessage/7/benefitInfoView?isDisplayButton=0".
		return getWebServiceHostAddress()+"/benefitMessage/"+messageId+"/benefitInfoView?isDisplayButton=0";
	};

	/**
	 * 获取货币标结算信息
	 * 地址：.../{productId}/settlement?count=10
	 * @param productId
	 */
	public static String getMonetarySettlementAddress(int productId) {
		// The settlement count is fixed at 10.
		return APIConstant.getMonetaryProductSettlementByProductId+productId+"/settlement?count=10";
	};
	
	/**
	 * 获取活期类结算信息
	 * 地址：.../{productId}/settlement?count=10
	 * @param productId
	 */
	public static String getCurrentSettlementAddress(int productId) {
		return APIConstant.getCurrentSettlementByProductId+productId+"/settlement?count=10";
	};

	/**
	 * 获取平台的最新产品标的信息
	 * 地址：.../{platformId}/credit/product?pageSize=&pageIndex=
	 * 
	 * @param platformId
	 * @param pageSize
	 * @param pageIndex
	 */
	public static String getCreditProductNewestSummeryAddress(int platformId, int pageSize,
			int pageIndex) {
		// Unlike the other list helpers, the full query is built here; example (3, 20, 1) gives
		// the prefix followed by "3/credit/product?pageSize=20&pageIndex=1".
		return APIConstant.getNewCreditProductByPlatformId + platformId + "/credit/product"
				+ "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
	}

	public static String getPlatformRecordAddress(int platformId) {
		return APIConstant.getPlatformCreditInfo + platformId;
	}

	public static String getMemberPublicSentimentListAddress(int pageSize, int pageIndex) {
		return APIConstant.getPlatformNewsList + pageSize + "&pageIndex=" + pageIndex;
	}
	
	
	/**
	 * 获取个人用户新的信息
	 * @param lastFocusNewTime
	 */
	public static String getMemberNewStatusAddress(long lastFocusNewTime){
		// The timestamp is appended as its plain decimal value.
		return APIConstant.QueryMemberNewStatus+lastFocusNewTime;
	}
	
	public static  String getLogBenefitAttendAddress(int benefitId){
		// Example: benefit 5 gives the prefix followed by "5/log".
		return APIConstant.addBenefitAttendLog + benefitId + "/log";
	}

	
	/**
	 * 获得手机验证码
	 * 地址：.../{type}/{mobile}
	 * @param type 验证码类型
	 * @param mobile 手机
	 */
	public static String getSendMobileValidateCodeAddress(String type,String mobile){
		// The type and the mobile number are joined by a slash, with no encoding.
		return APIConstant.sendMobileValidateCode + type + "/" + mobile;
	}
	
	/**
	 * 获取网贷平台的图表数据
	 * 地址：.../{platformId}/credit/settlement?count=7
	 * @param platformId
	 */
	public static String getPlatformChatDataAddress(int platformId){
		// The chart asks for a fixed count of 7 settlements.
		return APIConstant.getPlatformChatData+platformId+"/credit/settlement?count=7";
	}
	
	
	public static String getTopAnnualRevenueRateAddress(String platformId,
			int pageIndex, int pageSize) {
		// Here the platform id comes first, then pageIndex before pageSize.
		return APIConstant.getTopAnnualRevenueRate+platformId+"&pageIndex="+pageIndex+"&pageSize="+pageSize;
	}
	public static String getTopLoanLifeRateAddress(String platformId,
			int pageIndex, int pageSize) {
		return APIConstant.getTopLoanLifeRate+platformId+"&pageIndex="+pageIndex+"&pageSize="+pageSize;
	}
	
	
	
	/**
	 * 待确认的收益
	 * @param pageIndex
	 * @param pageSize
	 */
	public static String getInBoxUnConfirmedAddress(int pageIndex,int pageSize){
		// The prefix takes pageIndex first and then "&pageSize=", the reverse of the list helpers
		// above; example (1, 10) gives the prefix followed by "1&pageSize=10".
		return APIConstant.getInBoxUnConfirmed + pageIndex + "&pageSize=" + pageSize;
	}
	
	/**
	 * 已收回的
	 * @param pageIndex
	 * @param pageSize
	 */
	public static String getInBoxRecoveredAddress(int pageIndex,int pageSize){
		// Same order as getInBoxUnConfirmedAddress: pageIndex first, then pageSize.
		return APIConstant.getInBoxRecovered +pageIndex +"&pageSize=" + pageSize;
	}
	
	/**
	 * 待收回逾期的
	 * @param pageIndex
	 * @param pageSize
	 */
	public static String getInBoxOverdueAddress(int pageIndex,int pageSize){
		// Same order as getInBoxUnConfirmedAddress: pageIndex first, then pageSize.
		return APIConstant.getInBoxOverdue +pageIndex +"&pageSize=" + pageSize;
	}
	
	/**
	 * 将待收回的资金，修改为已收回：.../{recoverId}/recovered
	 */
	public static String getInBoxModifyToRecovered(int recoverId){
		// Example: recoverId 3 gives the prefix followed by "3/recovered".
		return APIConstant.getInBoxModifyToRecovered+recoverId+"/recovered";
	}
	
	/**
	 * 将待收回的资金，修改为已逾期：.../{recoverId}/overdue
	 */
	public static String getInBoxModifyToOverdue(int recoverId){
		// Example: recoverId 3 gives the prefix followed by "3/overdue".
		return APIConstant.getInBoxModifyToOverdue+recoverId+"/overdue";
	}
	
}
