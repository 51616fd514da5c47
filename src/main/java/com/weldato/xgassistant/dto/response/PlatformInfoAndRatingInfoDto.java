/*
 * Combines one platform profile with its list of rating entries, so a single JSON response can
 * carry both. Jackson builds the nested objects, and either part is null when its key is missing.
 */
package com.weldato.xgassistant.dto.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 投资平台详情及评级信息
 *
 */
public class PlatformInfoAndRatingInfoDto {

    @JsonProperty("investPlatform")
    private PdtInvestPlatform investPlatform;

    @JsonProperty("ratingInfoVOList")
    private List<PlatformRatingInfoVO> ratingInfoVOList;

    public PdtInvestPlatform getInvestPlatform() {
        return investPlatform;
    }

    public void setInvestPlatform(PdtInvestPlatform investPlatform) {
        this.investPlatform = investPlatform;
    }

    public List<PlatformRatingInfoVO> getRatingInfoVOList() {
        return ratingInfoVOList;
    }

    public void setRatingInfoVOList(List<PlatformRatingInfoVO> ratingInfoVOList) {
        this.ratingInfoVOList = ratingInfoVOList;
    }
}
