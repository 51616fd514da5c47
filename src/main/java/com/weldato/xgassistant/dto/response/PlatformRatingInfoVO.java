/*
 * Carries one platform's rating to a JSON client as a plain bean: Jackson writes the private
 * fields under their annotated keys, and service code fills them through the setters below.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 平台评级
 */
public class PlatformRatingInfoVO {


    @JsonProperty(value = "ratingPlatformName")
    private String ratingPlatformName;

    @JsonProperty(value = "ratingPlatformLogoUrl")
    private String ratingPlatformLogoUrl;

    /**
     * Primitive int, so a rating that was never set is written as 0, and a client cannot tell it
     * apart from a real rating of 0.
     */
    @JsonProperty(value = "rating")
    private int rating;

    @JsonProperty(value = "score")
    private String score;

    public String getRatingPlatformName() {
        return ratingPlatformName;
    }

    public void setRatingPlatformName(String ratingPlatformName) {
        this.ratingPlatformName = ratingPlatformName;
    }

    public String getRatingPlatformLogoUrl() {
        return ratingPlatformLogoUrl;
    }

    public void setRatingPlatformLogoUrl(String ratingPlatformLogoUrl) {
        this.ratingPlatformLogoUrl = ratingPlatformLogoUrl;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
