// Stands in for hellocharts' LineChartData (the hellocharts chart library, repackaged).
package hellocharts.model;

import java.util.List;

public class LineChartData {
    private final List<Line> lines;

    public LineChartData(List<Line> lines) {
        this.lines = lines;
    }

    public List<Line> getLines() {
        return lines;
    }
}
