// Stands in for hellocharts' Column (the hellocharts chart library, repackaged).
package hellocharts.model;

import java.util.List;

public class Column {
    private final List<SubcolumnValue> values;

    public Column(List<SubcolumnValue> values) {
        this.values = values;
    }

    public List<SubcolumnValue> getValues() {
        return values;
    }
}
