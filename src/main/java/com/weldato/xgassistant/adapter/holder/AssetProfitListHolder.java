/*
 * Caches a profit row's views for adapter reuse: product name, date, event, recovered amount, and
 * an up or down arrow image.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AssetProfitListHolder {
    public LinearLayout icon;
    public TextView tvProductName;//产品名称TextView
    public TextView tvDate;//收益时间TextView
    public TextView tvProductEvent;//产品事件TextView
    /**
     * A Button, despite its iv prefix.
     */
    public Button ivDate;
    public TextView tvHuishoujine;//回收金额TextView
    public ImageView ivZhangdie;//金额是正数还是负数，正数：红色的向上的箭头；负数：绿色的向下的箭头

}
