/*
 * Fetches the salt record for one member from the web service by GET and maps the JSON reply onto
 * XGSaltDto.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.baseentity.XGSaltDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;

public class SaltController
{

	public static final String Get = HttpUtil.WEB_SERVICE_HOST_ADDRESS
			+ "api/salt?memberNo=";

	public XGSaltDto Get(final String memberNo) throws IllegalArgumentException,
			IllegalStateException, IOException, WebServiceException
	{
		// memberNo is passed unchanged alongside the URL, which ends in an empty memberNo=
		// parameter.
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(
				Get,
				memberNo,
				null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString,
				XGSaltDto.class);
	}
}
