/*
 * Moves a hellocharts pie chart's selection one slice backward or forward, wrapping at both ends.
 * Each move reports the new slice to the chart's touch listener, so callers react as if the slice
 * had been tapped.
 */
package com.weldato.xgassistant.utils;

import lecho.lib.hellocharts.model.ArcValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 图表工具
 */
public class ChartUtil {

    //饼状图 切换到上一个的选中状态
    public static void prePieChartSelected(int selectedPosi, PieChartView pieChartView) {
        // This wraps backward: with 4 slices, position 0 gives 3, and position 2 gives 1.
        int currPosi = (selectedPosi == 0 ? pieChartView.getPieChartData().getValues().size() : selectedPosi) - 1;
        pieChartView.selectValue(new SelectedValue(currPosi, 0, 0));
        ArcValue arcValue = pieChartView.getPieChartData().getValues().get(currPosi);
        pieChartView.getOnValueTouchListener().onValueTouched(currPosi, arcValue);
    }

    //饼状图 切换到下一个的选中状态
    public static void nextPieChartSelected(int selectedPosi, PieChartView pieChartView) {
        // This wraps forward: with 4 slices, position 3 gives (-1)+1 = 0, and position 1 gives 2.
        int currPosi = (selectedPosi + 1 == pieChartView.getPieChartData().getValues().size() ? -1 : selectedPosi) + 1;
        pieChartView.selectValue(new SelectedValue(currPosi, 0, 0));
        ArcValue arcValue = pieChartView.getPieChartData().getValues().get(currPosi);
        pieChartView.getOnValueTouchListener().onValueTouched(currPosi, arcValue);
    }

}
