package com.weldato.xgassistant.core;

/** 
 *异步 数据监听器
 * 
 */
public interface ActionCallbackListener <T>{
    /**
     * 当Action完成时调用所有工作相关的方法
     * @param data 显示数据
     */
    void onSuccess(T data) throws Exception;

    /**
     * errorEvent is an int code; the String constants in ErrorEvent cannot be passed here
     * directly.
     */
    void onFailure(int errorEvent);
}
