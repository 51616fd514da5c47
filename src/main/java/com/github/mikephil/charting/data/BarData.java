package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Data object that encapsulates all data associated with a BarChart.
 *
 */
public class BarData extends BarLineScatterCandleData<BarDataSet> {

    /**
     * the space left out between bar groups, relative to the bar width
     */
    private float mGroupSpace = 0.8f;

    public BarData() {
        super();
    }

    public BarData(List<String> xVals) {
        super(xVals);
    }

    public BarData(String[] xVals) {
        super(xVals);
    }

    public BarData(List<String> xVals, List<BarDataSet> sets) {
        super(xVals, sets);
    }

    public BarData(String[] xVals, List<BarDataSet> sets) {
        super(xVals, sets);
    }

    public BarData(List<String> xVals, BarDataSet set) {
        super(xVals, toList(set));
    }

    public BarData(String[] xVals, BarDataSet set) {
        super(xVals, toList(set));
    }

    /**
     * Wraps one set so the single-set constructors can reuse the list-based super constructors.
     */
    private static List<BarDataSet> toList(BarDataSet set) {
        List<BarDataSet> sets = new ArrayList<BarDataSet>();
        sets.add(set);
        return sets;
    }

    /**
     * Returns the space that is left out on the left and right side of each
     * BarEntry group.
     */
    public float getGroupSpace() {
        // Group space applies only with two or more sets; a single set gets 0 whatever was stored.
        return mDataSets.size() <= 1 ? 0f : mGroupSpace;
    }

    /**
     * Sets the space that is left out on the left and right side of each
     * BarEntry group. Calculates the relative bar-width from the given
     * percentage (0 <= space <= 100).
     *
     * @param percent 0 to 100 (percent)
     */
    public void setGroupSpace(float percent) {
        // Stored as a fraction: 80 gives 0.8f, the default. The value is not clamped to 0..100.
        mGroupSpace = percent / 100f;
    }

    /**
     * Returns true if this BarData contains more than one DataSet.
     */
    public boolean isGrouped() {
        // A single set, or none, counts as ungrouped.
        return mDataSets.size() > 1;
    }
}
