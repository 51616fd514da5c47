/*
 * Reacts to a broadcast by asking ConnectivityManager for the mobile, Wi-Fi and active network
 * info, without keeping the returned values.
 */
package com.weldato.xgassistant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.weldato.xgassistant.dataloader.MonitorDataLoader;
import com.weldato.xgassistant.model.DataLoader;

public class NetworkReceiver extends BroadcastReceiver
{
    private DataLoader dataLoader2;
    private DataLoader dataLoader3;
    private MonitorDataLoader myMonitorDataLoader;
    private MonitorDataLoader myMonitorDataLoader1;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // getNetworkInfo and getActiveNetworkInfo may return null, for example when there is no
        // active network; the results are not read here.
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        cm.getActiveNetworkInfo();
    }
}
