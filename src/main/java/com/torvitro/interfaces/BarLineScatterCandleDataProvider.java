package com.torvitro.interfaces;

import com.torvitro.components.YAxis;
import com.torvitro.utils.Transformer;

/**
 * Baseclass of all Cart-Data providers.
 *
 */
public interface BarLineScatterCandleDataProvider extends ChartInterface {

    
    Transformer getTransformer(YAxis.AxisDependency axis);

    
    int getMaxVisibleCount();

    
    /**
     * Callers mapping values to pixels should check this per axis side.
     */
    boolean isInverted(YAxis.AxisDependency axis);

    
    int getLowestVisibleXIndex();

    
    int getHighestVisibleXIndex();
}
