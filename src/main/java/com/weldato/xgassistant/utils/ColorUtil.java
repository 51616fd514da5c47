package com.weldato.xgassistant.utils;

import android.content.Context;
import android.graphics.Color;

import com.weldato.xgassistant.R;

public class ColorUtil {
    /**
     * 根据状态码设置订单状态文字的颜色
     */
    public static int getStatusColor(String status) {
        // A null status throws NullPointerException; unknown statuses get the same color as
        // UNPAID.
        switch (status) {
            case "UNPAID":
                return Color.parseColor("#222222");
            case "OVERDUE":
                return Color.parseColor("#f55555");
            case "RECOVERED":
            case "UNCONFIRMED":
                return Color.parseColor("#666666");
            default:
                return Color.parseColor("#222222");
        }
    }

    /**
     * 根据期限获取对应的颜色
     */
    public static int getAssetStreamingPieChartColor(Context context, String assetType) {
        // -1 never comes back, because every path, default included, assigns a color.
        int tmpColor = -1;
        // A null assetType throws NullPointerException.
        switch (assetType) {
            case "ANAY_TIME"://活期
                tmpColor = context.getResources().getColor(R.color.COLOR_OC1);
                break;
            case "THREE_MONTH"://1-3个月
                tmpColor = context.getResources().getColor(R.color.COLOR_OC2);
                break;
            case "SIX_TWELVE_MONTH"://6-12个月
                tmpColor = context.getResources().getColor(R.color.COLOR_OC3);
                break;
            case "THREE_SIX_MONTH"://3-6个月
                tmpColor = context.getResources().getColor(R.color.COLOR_OC5);
                break;
            // AFTER_ONE_YEAR and any unknown term share one color, so a new term type without its
            // own case is drawn in the one-year color.
            case "AFTER_ONE_YEAR"://1年后到期
            default:
                tmpColor = context.getResources().getColor(R.color.COLOR_OC6);
                break;
        }
        return tmpColor;
    }
}
