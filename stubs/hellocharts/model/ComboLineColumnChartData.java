// Stands in for hellocharts' ComboLineColumnChartData (the hellocharts chart library, repackaged): columns and lines on one chart.
package hellocharts.model;

public class ComboLineColumnChartData {
    private final ColumnChartData columnChartData;
    private final LineChartData lineChartData;
    private Axis axisYLeft;
    private float maxTop;
    private float minBottom;

    public ComboLineColumnChartData(ColumnChartData columnChartData, LineChartData lineChartData) {
        this.columnChartData = columnChartData;
        this.lineChartData = lineChartData;
    }

    public ColumnChartData getColumnChartData() {
        return columnChartData;
    }

    public LineChartData getLineChartData() {
        return lineChartData;
    }

    /** The X axis carries no labels here. */
    public void setAxisXBottom(Axis axisXBottom) {
    }

    public Axis getAxisYLeft() {
        return axisYLeft;
    }

    public void setAxisYLeft(Axis axisYLeft) {
        this.axisYLeft = axisYLeft;
    }

    /** The value at the top edge of the chart. */
    public float getMaxTop() {
        return maxTop;
    }

    public void setMaxTop(float maxTop) {
        this.maxTop = maxTop;
    }

    /** The value at the bottom edge of the chart. */
    public float getMinBottom() {
        return minBottom;
    }

    public void setMinBottom(float minBottom) {
        this.minBottom = minBottom;
    }
}
