// Stands in for hellocharts' (lecho.lib.hellocharts, the old 1.x API) SelectedValue: which value of a chart is selected.
package lecho.lib.hellocharts.model;

/** For a pie chart only the first index (the arc's) counts. */
public class SelectedValue {
    private final int firstIndex;

    public SelectedValue(int firstIndex, int secondIndex, int thirdIndex) {
        // Only the first index is kept in this stub; hellocharts keeps the other indices as well.
        this.firstIndex = firstIndex;
    }

    public int getFirstIndex() {
        return firstIndex;
    }
}
