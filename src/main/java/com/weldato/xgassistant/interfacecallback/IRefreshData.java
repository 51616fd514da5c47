/*
 * Callback that tells a listener whether its data should be refreshed.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IRefreshData {
    public void onRefreshData(boolean isRefresh);
}
