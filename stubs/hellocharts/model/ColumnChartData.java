// Stands in for hellocharts' ColumnChartData (the hellocharts chart library, repackaged).
package hellocharts.model;

import java.util.List;

public class ColumnChartData {
    private final List<Column> columns;

    public ColumnChartData(List<Column> columns) {
        this.columns = columns;
    }

    public List<Column> getColumns() {
        return columns;
    }
}
