// Stands in for hellocharts' SelectedValue (the hellocharts chart library, repackaged): which value is selected.
package hellocharts.model;

public class SelectedValue {
    public enum SelectedValueType {
        COLUMN, LINE
    }

    /**
     * Indices start at 0 here; hellocharts starts them unset.
     */
    private int firstIndex;
    private int secondIndex;

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    /** The chart keeps its column selection and its line selection apart, so the type is not kept. */
    public void setType(SelectedValueType type) {
    }
}
