/*
 * Reads platform announcements from the web service. It fetches a filtered summary list by POST,
 * one announcement's detail by GET, and sends a GET that marks an announcement as read. The shared
 * Jackson mapper parses the list and detail replies into DTOs, while the read call turns its reply
 * text into a boolean. No state is kept between calls.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.market.PlatformMessageDetailDto;
import com.weldato.xgassistant.dto.market.PlatformMessageSumDto;
import com.weldato.xgassistant.dto.market.ReqPlatformMessageDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class PlatformMessageController {
	public final static String TAG = "PlatformMessageController";

	/** 获取平台公告概要信息列表 */
	public static final String Post_Platform_Message = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/PlatformMessage?platform";
	/** 获取指定平台公告详情信息 */
	public static final String GetPlatformMessage = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/PlatformMessage?messageId=";
	/** 消息已读通知 */
	public static final String GetMessageRead = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/PlatformMessage?read=&messageId=";

	/**
	 * post获取平台公告概要信息列表
	 * @param bean
	 * @return 返回list集合PlatformMessageSumDto
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException 
	 */
	public List<PlatformMessageSumDto> PostPlatformMessage(final ReqPlatformMessageDto bean)
			throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(bean);
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostPlatformMessage, Post_Platform_Message, null, jsonEntity);
		// The anonymous TypeReference subclass keeps the generic List<PlatformMessageSumDto> type
		// at runtime, so Jackson builds a list of DTOs instead of a list of maps. A JSON null
		// reply gives null rather than an empty list.
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<PlatformMessageSumDto>>() {
		});
	}

	/**
	 * 获取指定平台公告详情信息
	 * @param messageId
	 * @return PlatformMessageDetailDto
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException 
	 */
	public PlatformMessageDetailDto GetPlatformMessage(final int messageId)
			throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// The id goes to getJSONString as its decimal text, next to a URL that ends in an empty
		// messageId= parameter; for example, 42 is passed as the string "42".
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetPlatformMessage, String.valueOf(messageId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, PlatformMessageDetailDto.class);
	}

	/**
	 * 消息已读通知
	 * @param messageId
	 * @return boolean
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException 
	 */
	public boolean GetMessageRead(final int messageId)
			throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMessageRead, String.valueOf(messageId), null);
		// The result is true only for a reply of "true" in any letter case; any other text gives
		// false without an exception.
		return Boolean.valueOf(jsonString);
	}
}
