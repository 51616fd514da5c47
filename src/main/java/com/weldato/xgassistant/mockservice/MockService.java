/*
 * Base for mock services of payload type T: subclasses supply raw JSON through getJsonData, and
 * the helpers below build response envelopes.
 */
package com.weldato.xgassistant.mockservice;

import com.weldato.xgassistant.model.response.InfoDto;

public abstract class MockService<T> {

    public abstract String getJsonData();

    /**
     * Sets return code SUCCESS and an InfoDto with level 0 and an empty message, leaving the
     * payload unset for the caller.
     */
    public ApiResponse<T> getSuccessResponse() {
        ApiResponse<T> apiResponse = new ApiResponse<>();
        InfoDto infoDto = new InfoDto();
        infoDto.setLevel(0);
        infoDto.setMessage("");
        apiResponse.setRetCode("SUCCESS");
        apiResponse.setInfo(infoDto);
        return apiResponse;
    }

    public ApiResponse<T> getFailResponse(int errorType, String errorMessage) {
        ApiResponse<T> apiResponse = new ApiResponse<>();
        InfoDto infoDto = new InfoDto();
        infoDto.setLevel(0);
        infoDto.setMessage("");
        // Builds the same envelope as the success case, but with return code FAIL.
        apiResponse.setRetCode("FAIL");
        apiResponse.setInfo(infoDto);
        return apiResponse;
    }
}
