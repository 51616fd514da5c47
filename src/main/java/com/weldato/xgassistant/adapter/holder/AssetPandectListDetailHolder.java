/*
 * Caches a detail row's product name, amount and remaining-time text views, so a list adapter can
 * rebind them.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.TextView;

public class AssetPandectListDetailHolder {
    public TextView tvProductName;//产品名称TextView
    public TextView tvJine;//对应的平台的金额TextView
    public TextView tvDate;//筹划/成立剩余时间TextView
}
