package com.weldato.xgassistant.core;

/**
 * App错误事件
 */
public class ErrorEvent {
    /**
     * 请求URL或是 抛出异常的处理或校验错误
     */
    public static final String SIGN_ERROR = "SIGN_ERROR";
    /**
     * 服务器异常错误
     */
    public static final String SERVER_ERROR = "SERVER_ERROR";
    /**
     * 网络错误
     */
    public static final String NETWORK_ERROR = "NETWORK_ERROR";

}
