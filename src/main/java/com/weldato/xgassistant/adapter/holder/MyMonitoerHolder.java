/*
 * Caches a monitored company row's views: a rounded image, a name, and a message-type icon. It
 * also holds today's earnings and yesterday's deal text views, with their labels and a currency
 * unit text.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

public class MyMonitoerHolder {
    public RoundImageViewByXfermode companyImg;
    public TextView companyName;
    public ImageView monitorMessageType;
    public TextView todayEarnings;
    public TextView yesterdayDeal;
    public TextView today_earnings_text;
    public TextView yesterday_deal_text;
    public TextView yuan;
}
