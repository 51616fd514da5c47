/*
 * Caches the group row of an expandable organization list: a rounded image, names, seven-day
 * revenue and million-profit text views.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.TextView;

import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

public class OrganizationRecordGroupHolder {
    public RoundImageViewByXfermode ivOrganization;
    public TextView tvSevenDaysOfRevenue;
    public TextView tvMillionProfit;
    public TextView tvOrganizationCompnanyName;
    public TextView tvOrganizationName;
}
