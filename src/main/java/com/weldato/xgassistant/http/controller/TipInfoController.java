/*
 * Reads reminder (tip) messages from the web service. It fetches a list selected by a request DTO
 * via POST, one tip's detail via GET, and sends a GET that reports a tip as read. The shared
 * Jackson mapper maps the list and detail replies, while the read reply becomes a boolean. The
 * class holds only constants.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.tipinfo.ReqTipInfoDto;
import com.weldato.xgassistant.dto.tipinfo.TipInfoDetailDto;
import com.weldato.xgassistant.dto.tipinfo.TipInfoSumDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.type.TypeReference;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class TipInfoController {

	public final static String TAG = "TipInfoController";
	/** 提醒信息列表 */
	public static final String PostTipInfos = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/TipInfo?list";
	/** 获取指定提醒信息 */
	public static final String GetTipInfo = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/TipInfo?tipDetail=&tipId=";
	/** 消息已读通知 */
	public static final String GetMessageRead = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/TipInfo?read=&tipId=";

	/**
	 * post提醒列表
	 * @param reqTipInfoDto
	 * @return
	 * @throws JsonGenerationException
	 * @throws JsonMappingException
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public List<TipInfoSumDto> PostTipInfos(final ReqTipInfoDto reqTipInfoDto) throws JsonGenerationException, JsonMappingException, IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		
		// JsonGenerationException and JsonMappingException are both IOException subtypes in this
		// Jackson API, so IOException in the throws clause already covers them.
		String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(reqTipInfoDto);
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostTipInfos, PostTipInfos, null, jsonEntity);
		// TypeReference keeps the element type, so the reply becomes TipInfoSumDto objects. A
		// reply that is not a JSON array raises a JsonMappingException.
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<TipInfoSumDto>>() {
		});
	}

	/**
	 * get获取指定提醒信息
	 * @param tipId
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public TipInfoDetailDto GetTipInfo(final int tipId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {

		// tipId is sent as decimal text beside a URL whose query ends in tipId=, after an empty
		// tipDetail= parameter.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetTipInfo, String.valueOf(tipId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, TipInfoDetailDto.class);
	}

	/**
	 * 消息已读通知
	 * @param tipId
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public boolean GetMessageRead(final int tipId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMessageRead, String.valueOf(tipId), null);
		// Uses the same URL shape as the detail call but with read= in place of tipDetail=. The
		// result is true only when the reply text is "true" ignoring case.
		return Boolean.valueOf(jsonString);
	}
}
