// Stands in for hellocharts' Line (the hellocharts chart library, repackaged).
package hellocharts.model;

import java.util.List;

public class Line {
    private final List<PointValue> values;
    private boolean hasLines = true;
    private boolean hasPoints = true;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    /** Lines are drawn straight here; a cubic curve is not drawn. */
    public Line setCubic(boolean isCubic) {
        return this;
    }

    /** Values are not written beside the points here. */
    public Line setHasLabels(boolean hasLabels) {
        return this;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean hasPoints() {
        return hasPoints;
    }
}
