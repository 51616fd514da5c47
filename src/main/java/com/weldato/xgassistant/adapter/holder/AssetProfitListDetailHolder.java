/*
 * Caches a detail row's product name, combined profit, amount and product-event text views for
 * adapter reuse.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.TextView;

public class AssetProfitListDetailHolder {
    public TextView tvProductName;//产品的名字TextView
    public TextView tvCombineProfit;//组合盈利额TextView
    public TextView tvJine;//收益金额TextView
    public TextView tvProductEvent;//产品事件TextView

}
