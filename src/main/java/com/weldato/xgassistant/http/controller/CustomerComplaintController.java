/*
 * Serializes a complaint request with the shared Jackson mapper and posts it to the newFeedback
 * endpoint. The reply string is discarded, so nothing is returned on success and the caller learns
 * of failure only through the declared exceptions.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.baseentity.ReqCustomerComplaintDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class CustomerComplaintController {
	public static final String Post_New_Customer_Complaint = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/CustomerComplaint?newFeedback";

	// 新增意见反馈
	public void PostNewCustomerComplaint(ReqCustomerComplaintDto qryField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = HttpUtil.JACKSON_MAPPER.writeValueAsString(qryField);
		HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.Post_New_Customer_Complaint, CustomerComplaintController.Post_New_Customer_Complaint, null, jsonString);
	}
}
