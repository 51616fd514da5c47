// Stands in for piechart's PieData (an MPAndroidChart 2.x pie chart, repackaged).
package piechart.data;

import piechart.utils.PercentFormatter;

import java.util.List;

public class PieData {
    private final PieDataSet dataSet;

    /**
     * The x values are dropped in this stub, while MPAndroidChart's PieData keeps them as the
     * slice labels.
     */
    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Values are not written on the slices here, so no formatter is kept. */
    public void setValueFormatter(PercentFormatter formatter) {
    }
}
