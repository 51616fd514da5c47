/*
 * Builds absolute addresses for the app's web views by joining fixed base strings with the ids or
 * codes passed in. Every method is static and keeps no state, so they can be called in any order.
 * Ids go in as plain decimal text with no range check, so 0 or a negative id still yields a path
 * such as .../publicSentiment/0/publicSentimentView.
 */
package com.weldato.xgassistant.core.util;

/**
 * 视图URL生成工具类
 */
public class ViewUrl {
    public final static String Protocol = "http://api.service.example/protocol/view";

    public static String getBenefitMessageDetailAddress(int benefitMessageId) {
        return "http://api.service.example//benefitMessage/" + benefitMessageId + "/benefitInfoView?isDisplayButton=0";
    }

    /**
     * The numeric id is placed before the messageEntityCode segment, the reverse of the parameter
     * order, and the code is inserted into the path unchanged.
     */
    public static String getMemberMessageAddress(String messageEntityCode, int memberMessageId) {
        return "http://api.service.example/memberMessage/" + memberMessageId + "/messageType/" + messageEntityCode + "/messageView";
    }

    public static String getPublicSentimentAddress(int publicSentimentId){
        return "http://api.service.example/publicSentiment/" + publicSentimentId + "/publicSentimentView";
    }

    public static String getNewUserBuyProductView(){
        return "http://api.service.example/0/page/recommendedView";
    }

    /**
     * 获取平台详情的视图
     */
    public static String getCreditDetailView(int cutomerPlatformId){
        return "http://api.service.example/0/platform/"+cutomerPlatformId+"/detailView";
    }

    /**
     * 获取消息详情的视图
     */
    public static String getTipInfoAddress(int tipInfoId){
        return "http://api.service.example/tipInfo/"+tipInfoId+"/tipInfoView";
    }
}
