/*
 * Caches the views of an exited combination row: product image, platform and series names, buy
 * date, invested funds and term with their unit labels, a profit button and layouts.
 * MyCombineHoldHolder declares the same twelve fields.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

public class MyCombineExitHolder {
    public LinearLayout lLayoutMyCombineItem;
    public TextView tvProductTermUnit;
    public Button btnProfit;
    public TextView tvInvestmentFundsUnit;
    public TextView tvInvestmentFunds;
    public TextView tvProductTerm;
    public TextView tvBuyDate;
    public TextView tvProductTermText;
    public TextView tvPlatformName;
    public TextView tvSerialName;
    public LinearLayout serialNameLayout;
    public RoundImageViewByXfermode  rivProduct;

}
