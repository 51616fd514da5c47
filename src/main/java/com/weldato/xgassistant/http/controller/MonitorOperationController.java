/*
 * Sends the user's new platform monitor settings to the web service as JSON POST bodies and
 * reports whether the server accepted them. Each method serializes its request with the shared
 * Jackson mapper. It then posts the body to its endpoint with a matching PostRequestMark value and
 * reads the reply text as a boolean.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.mymonitor.ReqAddPlatformMessageMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.ReqAddPlatformMonitorDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class MonitorOperationController {

	public final static String TAG = "MonitorOperationController";
	
	// 新增用户自主添加的平台监控信息
	public final static String POSTAddPlatformMonitor = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/MonitorOperation?platformMonitor";

	// 新增用户自主添加的平台监控信息(只有消息)
	public final static String POSTAddPlatformMonitorOnlyMessage = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/MonitorOperation?multiplePlatformMonitor";

	/**
	 * 新增用户自主添加的平台监控信息
	 * 
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTAddPlatformMonitor(ReqAddPlatformMonitorDto requestField)
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		String jsonData = null;
		// The whole request DTO becomes the POST body.
		jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTAddPlatformMonitor,
				POSTAddPlatformMonitor, null, jsonData);
		// Boolean.valueOf is true only for the text "true" in any letter case. Null, "false" or
		// any other reply gives false.
		return Boolean.valueOf(jsonString);
	}

	/**
	 * 新增用户自主添加的平台监控信息(只有消息)
	 * 
	 * @param requestField
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean POSTAddPlatformMonitorOnlyMessage(
			List<ReqAddPlatformMessageMonitorDto> requestField)
			throws IllegalArgumentException, IllegalStateException,
			IOException, WebServiceException {
		String jsonData = null;
		// The list is serialized as a JSON array with one element per list entry, so an empty list
		// is sent as "[]".
		jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);

		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTAddPlatformMonitorOnlyMessage,
				POSTAddPlatformMonitorOnlyMessage, null, jsonData);
		// Same reply rule: only a case-insensitive "true" gives true.
		return Boolean.valueOf(jsonString);
	}
}
