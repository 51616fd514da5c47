/*
 * Picks colours for order-status text and for the term and guarantee-type asset charts. Chart
 * colours come from app colour resources through the passed Context, while status colours are
 * parsed from fixed hex strings. The circle-button and progress-bar builders both call
 * getAssetSafetyPieChartColor, so a guarantee type shows the same colour in the pie chart, its
 * button and its bar. Unknown codes fall back to a default colour instead of failing.
 */
package com.weldato.xgassistant.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.common.type.ProductRiskType;

public class ColorUtil {
    /**
     * 根据状态码设置订单状态文字的颜色
     */
    public static int getStatusColor(String status) {
        // A status such as "PAID" that is not listed gets the same #222222 as UNPAID. A null
        // status throws NullPointerException from the String switch.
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
        // The -1 start value is always overwritten, because the default branch catches every
        // unlisted string.
        int tmpColor = -1;
        // The cases are not in term order: THREE_SIX_MONTH takes COLOR_OC5 and COLOR_OC4 is never
        // used here. Unknown types share COLOR_OC6 with AFTER_ONE_YEAR.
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
            case "AFTER_ONE_YEAR"://1年后到期
            default:
                tmpColor = context.getResources().getColor(R.color.COLOR_OC6);
                break;
        }
        return tmpColor;
    }

    /**
     * 根据担保类型（ProductRiskType）获取对应的颜色
     */
    public static int getAssetSafetyPieChartColor(Context context, int riskType) {
        // Monetary and any unlisted risk code share COLOR_OC5.
        switch (riskType) {
            case ProductRiskType.None://无担保
                return context.getResources().getColor(R.color.COLOR_OC1);
            case ProductRiskType.FXZBJ://准备金
                return context.getResources().getColor(R.color.COLOR_OC2);
            case ProductRiskType.DSFDB://第三方
                return context.getResources().getColor(R.color.COLOR_OC3);
            case ProductRiskType.Monetary://货币基金
            default:
                return context.getResources().getColor(R.color.COLOR_OC5);
        }
    }

    /**
     * 担保类型的圆形按钮：该类型颜色的圆
     */
    public static Drawable getAssetSafetyCircleButtonColor(Context context, int riskType) {
        // An OVAL GradientDrawable fills its bounds, so it draws a true circle only when the view
        // it backs is square.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(getAssetSafetyPieChartColor(context, riskType));
        return circle;
    }

    /**
     * 担保类型的进度条：该类型颜色的进度
     */
    public static Drawable getAssetSafetyProgressBarColor(Context context, int riskType) {
        // A ClipDrawable shows level/10000 of the colour's width, measured from the left. Its
        // level starts at 0, so nothing shows until a ProgressBar or caller sets a level; e.g.
        // level 5000 fills the left half.
        return new ClipDrawable(new ColorDrawable(getAssetSafetyPieChartColor(context, riskType)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }
}
