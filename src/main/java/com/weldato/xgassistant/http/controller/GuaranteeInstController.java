/*
 * Looks up one guarantee institution by id. The id is turned into a string and handed to the
 * request tool together with a URL ending in guarnInstId=, and the JSON reply is mapped onto
 * GuaranteeInstitutionsDetailDto. This class does no caching and no network check.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.market.GuaranteeInstitutionsDetailDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;

public class GuaranteeInstController {
	public static final String Get_Guarantee_Institut = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/GuaranteeInst?guarnInstId=";

	// 根据担保机构id，得到担保机构
	public GuaranteeInstitutionsDetailDto GetGuaranteeInstitut(int guarnInstId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GuaranteeInstController.Get_Guarantee_Institut, String.valueOf(guarnInstId), null);
		return HttpUtil.JACKSON_MAPPER.readValue(jsonString, GuaranteeInstitutionsDetailDto.class);
	}
}
