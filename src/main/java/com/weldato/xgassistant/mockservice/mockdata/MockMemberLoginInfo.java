/*
 * Serves a fixed member login info reply as JSON, built from a MemberLoginInfoDto with only its
 * mobile set.
 */
package com.weldato.xgassistant.mockservice.mockdata;

import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.mockservice.ApiResponse;
import com.weldato.xgassistant.mockservice.MockService;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;

public class MockMemberLoginInfo extends MockService<MemberLoginInfoDto>{
    @Override
    public String getJsonData() {
        MemberLoginInfoDto memberLoginInfoDto = new MemberLoginInfoDto();
        memberLoginInfoDto.setMobile("demo.member");
        // The envelope comes from getSuccessResponse in MockService; only its obj payload is
        // filled in here, and then Gson turns the whole envelope into text.
        ApiResponse<MemberLoginInfoDto> apiResponse = getSuccessResponse();
        apiResponse.setObj(memberLoginInfoDto);
        return GsonUtil.getInstance().toJson(apiResponse);
    }
}
