package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Highlight;

/**
 * Listener for callbacks when selecting values inside the chart by touch-gesture.
 *
 */
public interface OnChartValueSelectedListener {

    
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    
    /**
     * Called when a touch selects no value.
     */
    void onNothingSelected();
}
