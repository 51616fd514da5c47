/*
 * Sends eight kinds of change to the web service for a user's demand-deposit (活期) and credit (信用)
 * wealth products: adjust, exit, delete and add for each kind. Every method takes the same three
 * steps. It serializes the request DTO to JSON with the shared Jackson mapper. It POSTs that JSON
 * through the shared HTTP tool to one of the URL constants below, paired with the matching
 * PostRequestMark value. It then turns the reply text into a boolean. The class holds no instance
 * fields; the mapper and the HTTP tool are static members of HttpUtil.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.mycombine.ReqAddCreditProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqAddMonetaryProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqAdjuestCreditProductProfitDto;
import com.weldato.xgassistant.dto.mycombine.ReqAdjuestMonetaryProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqDeleteCreditProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqDeleteMonetaryProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqExitCreditProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqExitMonetaryProductDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import com.weldato.xgassistant.http.util.PostRequestMark;

/**
 * Each public method has the same name as a URL constant. Java keeps field names and method names
 * apart, so inside a method the bare name means the constant URL string, not the method.
 */
public class MyCombineOperationController {

	public static final String TAG = "MyCombineOperationController";

	/** 调整活期理财产品 */
	public final static String POSTAdjuestMonetaryProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?adjuestMonetaryProduct";

	/** 退出活期理财产品 */
	public static final String POSTExitMonetaryProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?exitMonetaryProduct";

	/** 删除活期理财产品 */
	public static final String POSTDeleteMonetaryProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?deleteMonetaryProduct";
	
	/** 调整信用理财产品收益 */
	public static final String POSTAdjuestCreditProductProfit = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?adjuestCreditProductProfit";

	/** 退出信用理财产品 */
	public static final String POSTExitCreditProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?exitCreditProduct";

	/** 删除信用理财产品 */
	public static final String POSTDeleteCreditProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?deleteCreditProduct";

	/** 新增一个活期理财产品 */
	public static final String POSTAddNewMonetaryProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?addMonetaryProduct";

	/** 新增一个信用理财产品 */
	public static final String POSTAddNewCreditProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MyCombineOperation?addCreditProduct";

	/**
	 * 修改一个现有的活期投资
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTAdjuestMonetaryProduct(ReqAdjuestMonetaryProductDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Jackson writes the DTO's properties as a JSON object. A null requestField is written as
		// the JSON text null rather than throwing. A serialization failure surfaces as an
		// IOException subtype.
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// The mark, the URL and the JSON body must all belong to the same operation. When copying
		// this line for a new endpoint, change both the PostRequestMark value and the URL
		// constant.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTAdjuestMonetaryProduct, POSTAdjuestMonetaryProduct, null, jsonEntity);
		// Boolean.valueOf gives true only when the reply text equals "true" ignoring case, so
		// "TRUE" counts as success. "1", an empty body, a quoted "\"true\"" or null all give
		// false, without an exception.
		return Boolean.valueOf(jsonString);
	}

	/**
	 * 退出一个现有的活期理财
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTExitMonetaryProduct(ReqExitMonetaryProductDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// A false result only says the reply was not the text true, not why. Transport and server
		// errors arrive as IOException or WebServiceException instead.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTExitMonetaryProduct, POSTExitMonetaryProduct, null, jsonEntity);
		return Boolean.valueOf(jsonString);
	}

	/**
	 * 删除一个活期投资
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTDeleteMonetaryProduct(ReqDeleteMonetaryProductDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// Delete has its own URL and mark, separate from exit, even though the request and result
		// handling are identical.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTDeleteMonetaryProduct, POSTDeleteMonetaryProduct, null, jsonEntity);
		return Boolean.valueOf(jsonString);
	}
	
	/**
	 * 调整信用理财产品收益
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTAdjuestCreditProductProfit(ReqAdjuestCreditProductProfitDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// The credit side has a profit adjustment rather than a general adjust, so its DTO type
		// differs from the demand-product adjust DTO.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTAdjuestCreditProductProfit, POSTAdjuestCreditProductProfit, null, jsonEntity);
		return Boolean.valueOf(jsonString);
	}

	/**
	 * 退出一个现有的信用理财产品
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTExitCreditProduct(ReqExitCreditProductDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// Exits a credit-product holding; the boolean reply follows the same
		// true-only-for-text-true rule as the other operations.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTExitCreditProduct, POSTExitCreditProduct, null, jsonEntity);
		return Boolean.valueOf(jsonString);
	}

	/**
	 * 删除一个信用理财产品
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTDeleteCreditProduct(ReqDeleteCreditProductDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// A null DTO is still sent, as the JSON literal null, because this method does no check of
		// its own.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTDeleteCreditProduct, POSTDeleteCreditProduct, null, jsonEntity);
		return Boolean.valueOf(jsonString);
	}

	/**
	 * 新增一个活期理财产品
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTAddNewMonetaryProduct(ReqAddMonetaryProductDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// Success is reported only as a boolean, so this method gives the caller no identifier for
		// the newly added entry.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTAddNewMonetaryProduct, POSTAddNewMonetaryProduct, null, jsonEntity);
		return Boolean.valueOf(jsonString);
	}

	/**
	 * 新增一个信用理财产品
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTAddNewCreditProduct(ReqAddCreditProductDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		// Like every operation here, it makes exactly one request per call with no retry; a caller
		// that wants a retry must repeat the call.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTAddNewCreditProduct, POSTAddNewCreditProduct, null, jsonEntity);
		return Boolean.valueOf(jsonString);
	}
}
