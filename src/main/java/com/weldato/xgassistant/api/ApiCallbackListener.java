/*
 * Receives the outcome of each Api request: raw response text on success, or an integer error
 * code. onSuccess declares Exception, so whoever invokes it must catch or propagate it.
 */
package com.weldato.xgassistant.api;

public interface ApiCallbackListener {

    /**
     * 请求成功的时候调用该方法
     */
    void onSuccess(String response) throws Exception;

    /**
     * 请求失败的时候调用该方法
     *
     */
    void onFailure(int errorcode);

}
