/*
 * Caches a platform row's views so an adapter can rebind recycled rows without repeated lookups.
 * These are the platform name, its total amount, its percentage of the overall total, a button, a
 * progress bar and two layouts.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AssetPandectListHolder {
    public LinearLayout icon;
    public TextView tvPlatformName;//平台名称TextView
    public TextView tvJine;//平台内的理财产品的总金额TextView
    public TextView tvBaifenbi;//对应各个平台总金额占所有平台总金额的百分比TextView
    public Button btnPlatform;//对应是平台的哪个平台
    public LinearLayout listItemLayout;
    public ProgressBar pbJindutiao;
}
