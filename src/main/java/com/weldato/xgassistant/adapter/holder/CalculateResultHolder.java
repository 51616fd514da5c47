/*
 * Holds the month, principal, interest and sum TextViews of one result row; the constructor only
 * touches Hack.class and stores nothing.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

public class CalculateResultHolder {
    public TextView tvMonth;
    public TextView tvPrincipal;
    public TextView tvInterest;
    public TextView tvSum;

    public CalculateResultHolder() {
        // references the Nuwa hotfix hack class
        Class localClass = Hack.class;
    }
}
