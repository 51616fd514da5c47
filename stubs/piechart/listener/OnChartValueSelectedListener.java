// Stands in for piechart's OnChartValueSelectedListener (an MPAndroidChart 2.x pie chart, repackaged).
package piechart.listener;

import piechart.data.Entry;
import piechart.utils.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
