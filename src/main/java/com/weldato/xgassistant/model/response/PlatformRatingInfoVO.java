/*
 * Holds one rating of a platform by a rating source: the source's name and logo URL, an integer
 * rating and a text score, each set and read independently with no checks.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class PlatformRatingInfoVO {

    private String ratingPlatformName;
    private String ratingPlatformLogoUrl;
    /**
     * A rating never set reads as 0, which can't be told apart from a real rating of 0.
     */
    private int rating;
    private String score;

    public PlatformRatingInfoVO() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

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
