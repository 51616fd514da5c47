/*
 * Caches an investment recovery row's period, date and balance text views.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.TextView;

public class InvestmentRecoveryHolder {
    public TextView tvPeriods;
    public TextView tvDate;
    public TextView tvBalance;
}
