/*
 * Implements Api as a thin layer that forwards every call to one DataLoader built from the Context
 * given to the constructor. Each method picks one of six DataLoader entry points
 * (processJsonObjectRequest, processPutJsonObjectRequest, processStringRequst,
 * processDeleteStringRequst, processPutArrayJsonObjectRequest or
 * processPostArrayJsonObjectRequest) and passes the caller's url on unchanged. DTO arguments are
 * flattened with Utils.ConvertObjToMap before the hand-off. Raw String params go to the array
 * entry points as they are, and forceUpdate flags are passed through where a method takes one. No
 * method returns a value; results reach the caller only through the ApiCallbackListener.
 */
package com.weldato.xgassistant.api;

import android.content.Context;

import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.request.AddComplaintDto;
import com.weldato.xgassistant.model.request.AddInvestStrategyFavoriteDto;
import com.weldato.xgassistant.model.request.CustomizationRecommendInvestProductDto;
import com.weldato.xgassistant.model.request.InvestAddCreditProductDto;
import com.weldato.xgassistant.model.request.InvestAddCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAddCustomizeCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAddMonetaryProductDto;
import com.weldato.xgassistant.model.request.InvestAdjustCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAdjustMonetaryProductDto;
import com.weldato.xgassistant.model.request.InvestExitCreditProductDto;
import com.weldato.xgassistant.model.request.InvestModifyCreditProductDto;
import com.weldato.xgassistant.model.request.MemberForgetPasswordDto;
import com.weldato.xgassistant.model.request.MemberLoginDto;
import com.weldato.xgassistant.model.request.MemberRegisterDto;
import com.weldato.xgassistant.model.request.MemberThirdLoginDto;
import com.weldato.xgassistant.model.request.ModifyPasswordDto;
import com.weldato.xgassistant.model.request.ModifyUserNameDto;
import com.weldato.xgassistant.model.request.OpenAppLogDto;

public class ApiImpl implements Api {

	private Context context;
	/**
	 * Created once in the constructor and never reassigned, so every request made through one
	 * ApiImpl goes through the same loader.
	 */
	private DataLoader dataLoader;
	
	/**
	 * The loader is built here, before any Api method can run, which is why no method checks it
	 * for null.
	 */
	public ApiImpl(Context context) {
		this.context = context;
		dataLoader = new DataLoader(context);
	}
	
	/**
	 * The DTO's fields become the request map and go to processJsonObjectRequest, the same entry
	 * point that registration and third-party login use.
	 */
	@Override
	public void memberLog(String url, MemberLoginDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);		
	}

	/**
	 * Takes the same path as memberLog and differs only in the DTO type, so a change to how login
	 * bodies are built has to be made in both.
	 */
	@Override
	public void memberThirdLog(String url, MemberThirdLoginDto dto, ApiCallbackListener apiCallbackListener) {
		
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);		
	}

	/**
	 * Passes a null body map, so from here the url is the only request-specific data sent.
	 */
	@Override
	public void loginOut(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, null, apiCallbackListener);
	}
	
	/**
	 * The converted DTO goes straight to processJsonObjectRequest; no field is checked here, so
	 * any validation has to happen before this call.
	 */
	@Override
	public void memberRegister(String url, MemberRegisterDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);	
	}

	/**
	 * Uses processPutJsonObjectRequest rather than processJsonObjectRequest; swapping the two
	 * would change which DataLoader path handles the update.
	 */
	@Override
	public void modifyPassword(String url, ModifyPasswordDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
	}


	/**
	 * Follows modifyPassword exactly: the DTO is turned into a map, then sent to the put-style
	 * entry point.
	 */
	@Override
	public void modifyUserName(String url, ModifyUserNameDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}

	/**
	 * There is no DTO and the body is null, so any input the server needs must already be encoded
	 * in the url by the caller.
	 */
	@Override
	public void sendMobileValidateCode(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, null, apiCallbackListener);
	}

	/**
	 * The reset data travels as the converted DTO through the same entry point as login and
	 * registration.
	 */
	@Override
	public void memberForgetPasssword(String url, MemberForgetPasswordDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}
	
	/**
	 * The complaint DTO is flattened and sent through processJsonObjectRequest, and the listener
	 * receives whatever that path reports.
	 */
	@Override
	public void addComplaint(String url, AddComplaintDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}

	/**
	 * forceUpdate is forwarded untouched to processStringRequst; what true or false changes is
	 * decided inside DataLoader, not here.
	 */
	@Override
	public void getCreditProductTemplateList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	/**
	 * Deletion takes only a url, so the template id has to be part of it; the request goes to
	 * processDeleteStringRequst.
	 */
	@Override
	public void deleteCreditProductTemplate(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processDeleteStringRequst(url, apiCallbackListener);
		
	}
	
	
	/**
	 * Like the other list reads, this takes no paging or filter arguments, so those can only be
	 * passed inside the url.
	 */
	@Override
	public void getBenefitMessageList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getPlatformNewsList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	
	@Override
	public void getMemberMessageList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	/**
	 * param is a ready-made String, not a DTO, and goes to processPutArrayJsonObjectRequest
	 * without conversion, so the caller must format it the way that entry point expects.
	 */
	@Override
	public void setMessageRead(String url, String param, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutArrayJsonObjectRequest(url, param, apiCallbackListener);
	}
	
	/**
	 * Makes exactly the same call as setMessageRead, with the same param type and entry point, so
	 * the two are told apart only by the url the caller supplies.
	 */
	@Override
	public void deleteMemberMessage(String url, String param, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutArrayJsonObjectRequest(url, param, apiCallbackListener);
		
	}
	
	
	/**
	 * Sends a null body, so any identifying data can reach the server only through the url.
	 */
	@Override
	public void addBenefitAttendLog(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, null, apiCallbackListener);
	}
	
	/**
	 * Unlike addBenefitAttendLog, this log carries a body: the OpenAppLogDto converted to a map.
	 */
	@Override
	public void addOpenAppLog(String url, OpenAppLogDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}

	/**
	 * The series id is not a parameter, so it has to be embedded in the url before this call.
	 */
	@Override
	public void getCurrenProductByCurrentSeriesId(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getInvestList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getNewCreditProductByPlatformId(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	/**
	 * Same call shape as the current-product lookup by series; only the url selects monetary
	 * products.
	 */
	@Override
	public void getMonetaryProductBySeriesId(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	/**
	 * The product id for the settlement lookup can only come from the url, since no other argument
	 * is forwarded.
	 */
	@Override
	public void getMonetaryProductSettlementByProductId(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getInvestProductOverview(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getInvestProductIncomeSpots(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getInvestProductMobility(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getInvestProductRecoverDateInfoList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getMemberInvestInfo(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	/**
	 * The holding list and the exited list below make identical calls, so the url alone decides
	 * which set comes back.
	 */
	@Override
	public void getMemberHoldingInvestInfoList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getMemberExitInvestInfoList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getMemberInvestCreditProductinfo(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void getCreditCustomizeSeriesInterestInfoByPlatformId(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	
	@Override
	public void getMemberInvestMonetaryProductinfo(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	
	
	/**
	 * Returns nothing itself; the count, in whatever form the response holds it, arrives through
	 * the listener.
	 */
	@Override
	public void getMemberNotReadMessageCount(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	

	/**
	 * Adding a product uses processJsonObjectRequest, while adjusting it uses
	 * processPutJsonObjectRequest; the same split holds for credit products (addNewCreditProduct
	 * and modifyCreditProduct) and current products (addNewCurrentProduct and
	 * adjustCurrentProduct).
	 */
	@Override
	public void addNewMonetaryProduct(String url, InvestAddMonetaryProductDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
	}

	@Override
	public void adjustMonetaryProduct(String url, InvestAdjustMonetaryProductDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
	}

	/**
	 * Exit sends a null body through the put-style entry point, whereas exitCreditProduct sends a
	 * converted InvestExitCreditProductDto.
	 */
	@Override
	public void exitMonetaryProduct(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, null, apiCallbackListener);
	}

	/**
	 * Uses the same delete path as the credit and current deletions; the product id must be in the
	 * url.
	 */
	@Override
	public void deleteMonetaryProduct(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processDeleteStringRequst(url, apiCallbackListener);
	}
	
	@Override
	public void addNewCreditProduct(String url, InvestAddCreditProductDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
	}

	@Override
	public void modifyCreditProduct(String url, InvestModifyCreditProductDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
	}

	@Override
	public void addNewCurrentProduct(String url, InvestAddCurrentProductDto dto,ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
	}

	/**
	 * Uses a separate DTO type from addNewCurrentProduct but the same entry point, so only the
	 * fields produced by ConvertObjToMap differ.
	 */
	@Override
	public void addNewCustomizeCurrentProduct(String url,InvestAddCustomizeCurrentProductDto dto,ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url,Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}

	/**
	 * The only exit method that sends a body; the DTO fields travel through
	 * processPutJsonObjectRequest.
	 */
	@Override
	public void exitCreditProduct(String url, InvestExitCreditProductDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
	}

	@Override
	public void deleteCreditProduct(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processDeleteStringRequst(url, apiCallbackListener);
	}

	@Override
	public void getIsProductAccessPlatformCreditList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}


	/**
	 * A plain read through processStringRequst, like the product queries; nothing here treats the
	 * response specially.
	 */
	@Override
	public void QueryDynamicIP(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	@Override
	public void getMemberInvestCurrentProductinfo(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
	}

	@Override
	public void adjustCurrentProduct(String url, InvestAdjustCurrentProductDto dto, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}

	/**
	 * Mirrors exitMonetaryProduct: a null body sent through the put-style entry point.
	 */
	@Override
	public void exitCurrentProduct(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, null, apiCallbackListener);	
	}

	@Override
	public void deleteCurrentProduct(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processDeleteStringRequst(url, apiCallbackListener);
		
	}

	/**
	 * The current-product counterpart of getMonetaryProductSettlementByProductId, with the same
	 * call shape.
	 */
	@Override
	public void getCurrentSettlementByProductId(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	/**
	 * The recommendation criteria go as the converted DTO, and any result comes back through the
	 * listener, as with the reads.
	 */
	@Override
	public void makeCustomizationRecommendInvestProduct(String url, CustomizationRecommendInvestProductDto dto,ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}
	
	/**
	 * The only method that uses processPostArrayJsonObjectRequest; param is passed on as an
	 * unchanged String, unlike the DTO-based writes.
	 */
	@Override
	public void setMonitorPlatform(String url, String param, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPostArrayJsonObjectRequest(url, param, apiCallbackListener);
		
	}

	@Override
	public void getMonitorPlatform(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	

	@Override
	public void countRecoverStatusIsUnconfirmed(String url, boolean forceUpdate, String encodeUrl, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	
	@Override
	public void getRecoverStatusIsUnconfirmed(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	@Override
	public void getRecoverStatusIsRecovered(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	@Override
	public void getRecoverStatusIsOverdue(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	
	/**
	 * Status changes carry no body, so the record to change can only be identified by the url.
	 */
	@Override
	public void doChangeRecoverStatusToRecovered(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, null, apiCallbackListener);
		
	}

	@Override
	public void doChangeRecoverStatusToOverdue(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, null, apiCallbackListener);	
		
	}

	@Override
	public void getStartupAdPage(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	/**
	 * Companion to getCurrenProductByCurrentSeriesId; both go through processStringRequst and
	 * differ only in the url.
	 */
	@Override
	public void getCurrenProductByPlatformId(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	
	
	@Override
	public void screeningCreditProductByCondition(String url, boolean forceUpdate, String encodeUrl, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	@Override
	public void getBenefitMessageById(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}
	
	/**
	 * Identical in code to doChangeRecoverStatusToOverdue, so any difference in effect comes
	 * solely from the url each caller passes.
	 */
	@Override
	public void doChangeRecoverStatusToOverdue_1(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, null, apiCallbackListener);	
		
	}

	/**
	 * Matches doChangeRecoverStatusToRecovered line for line, so the url alone distinguishes them.
	 */
	@Override
	public void doChangeRecoverStatusToRecovered_1(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, null, apiCallbackListener);
		
	}

	@Override
	public void getInvestStrategyList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	/**
	 * There is no forceUpdate parameter: true is always passed, so a search never takes whatever
	 * path DataLoader uses for false.
	 */
	@Override
	public void searchInvestStrategyList(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, true, apiCallbackListener);
		
	}

	@Override
	public void getMemberFavoriteInvestStrategyList(String url, boolean forceUpdate, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, forceUpdate, apiCallbackListener);
		
	}

	@Override
	public void addInvestStrategyFavorite(String url, AddInvestStrategyFavoriteDto dto,ApiCallbackListener apiCallbackListener) {
		dataLoader.processJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}
	
	/**
	 * Reuses AddInvestStrategyFavoriteDto for removal but sends it through
	 * processPutJsonObjectRequest instead of processJsonObjectRequest; that entry point and the
	 * url are what set it apart from addInvestStrategyFavorite.
	 */
	@Override
	public void removeInvestStrategyFavorite(String url, AddInvestStrategyFavoriteDto dto,ApiCallbackListener apiCallbackListener) {
		dataLoader.processPutJsonObjectRequest(url, Utils.ConvertObjToMap(dto), apiCallbackListener);
		
	}
	
	/**
	 * Hard-codes forceUpdate to true like searchInvestStrategyList, so the favourite check cannot
	 * opt out of it.
	 */
	@Override
	public void checkMemberFavoriteInvestStrategy(String url, ApiCallbackListener apiCallbackListener) {
		dataLoader.processStringRequst(url, true, apiCallbackListener);
		
	}
}
