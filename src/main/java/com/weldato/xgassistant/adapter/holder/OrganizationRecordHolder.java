/*
 * Caches an organization row's views: a group layout with an image, names, seven-day revenue and
 * million-profit text, and a child layout with a line chart and a date.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import lecho.lib.hellocharts.view.LineChartView;

public class OrganizationRecordHolder {
    public LinearLayout lLayoutGroup;
    public RoundImageViewByXfermode ivOrganization;
    public TextView tvOrganizationName;
    public TextView tvSevenDaysOfRevenue;
    public TextView tvMillionProfit;

    /**
     * A second set of revenue and profit text views, named with underscores, sits beside the
     * camel-case ones above.
     */
    public TextView tvOrganizationCompnanyName;
    public TextView tvSeven_days_of_revenue;
    public TextView tvMillion_profit;
    public LineChartView lineChartView;
    public TextView tvDate;
    public LinearLayout lLayoutChild;

}
