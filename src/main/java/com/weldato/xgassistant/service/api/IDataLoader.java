/*
 * Callback that receives the raw result string, a request code and whether the load was a refresh.
 */
package com.weldato.xgassistant.service.api;

/**
 * service.http.DataLoader 取得结果后回调界面
 */
public interface IDataLoader {
    void updateUI(String result, int what, boolean isRefresh) throws Exception;
}
