package com.github.mikephil.charting.utils;

/**
 * Interface that allows custom formatting of all values inside the chart before they are
 * drawn to the screen.
 * <p/>
 *
 */
public interface ValueFormatter {

    /**
     * Called when a value (from labels inside the chart) is formatted before being drawn. For performance
     * reasons, avoid excessive calculations inside this method to prevent frame drops.
     *
     * @param value     The value to be formatted
     */
    public String getFormattedValue(float value);
}
