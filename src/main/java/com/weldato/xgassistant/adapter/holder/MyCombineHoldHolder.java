/*
 * Caches the views of a held combination row. Its twelve fields match MyCombineExitHolder name for
 * name and type for type, only in a different order, so binding code written for one fits the
 * other.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

public class MyCombineHoldHolder {
    public LinearLayout lLayoutMyCombineItem;
    public Button btnProfit;
    public TextView tvInvestmentFunds;
    public TextView tvInvestmentFundsUnit;
    public TextView tvBuyDate;
    public TextView tvProductTerm;
    public TextView tvPlatformName;
    public TextView tvSerialName;
    public LinearLayout serialNameLayout;
    public TextView tvProductTermText;
    public TextView tvProductTermUnit;
    public RoundImageViewByXfermode rivProduct;
}
