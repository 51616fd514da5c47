// Stands in for hellocharts' ComboLineColumnChartOnValueSelectListener (the hellocharts chart library, repackaged).
package hellocharts.listener;

import hellocharts.model.PointValue;
import hellocharts.model.SubcolumnValue;

public interface ComboLineColumnChartOnValueSelectListener {
    void onColumnValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value);

    void onPointValueSelected(int lineIndex, int pointIndex, PointValue value);

    void onValueDeselected();
}
