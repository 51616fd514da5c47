package com.torvitro.listener;

import com.torvitro.data.Entry;
import com.torvitro.utils.Highlight;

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
