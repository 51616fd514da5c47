/*
 * Sends one request object as JSON to the credit-product endpoint and reads the reply back as a
 * CreditProductDto. The request is first serialized with the shared Jackson mapper and then posted
 * along with the PostRequestMark.POSTLoadCreditProduct constant, and the reply is parsed only
 * after the post returns.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.baseentity.CreditProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqCreditProductByObjectIdDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class CreditProductController {
	public static final String POSTLoadCreditProduct = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/CreditProduct?byObjectId";

	public CreditProductDto POSTLoadCreditProduct(ReqCreditProductByObjectIdDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTLoadCreditProduct, CreditProductController.POSTLoadCreditProduct, null, jsonEntity);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, CreditProductDto.class);
	}
}
