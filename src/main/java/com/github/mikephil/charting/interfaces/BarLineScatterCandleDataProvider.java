/*
 * Declares chart queries on top of ChartInterface: a transformer and an inversion flag per y-axis
 * side, a maximum visible count, and the lowest and highest visible x-indices.
 */
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Baseclass of all Cart-Data providers.
 *
 */
public interface BarLineScatterCandleDataProvider extends ChartInterface {

    
    Transformer getTransformer(YAxis.AxisDependency axis);

    
    int getMaxVisibleCount();

    
    boolean isInverted(YAxis.AxisDependency axis);

    
    int getLowestVisibleXIndex();

    
    int getHighestVisibleXIndex();
}
