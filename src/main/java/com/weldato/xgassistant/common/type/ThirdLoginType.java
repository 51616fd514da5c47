/*
 * String codes for third-party login services: WeChat, Weibo and QQ.
 */
package com.weldato.xgassistant.common.type;

public class ThirdLoginType {
    public static final String WeChat = "WECHAT";
    public static final String Sina = "WEIBO";
    public static final String QQ = "QQ";
}
