// Stands in for hellocharts' SubcolumnValue (the hellocharts chart library, repackaged): one bar of a column.
package hellocharts.model;

public class SubcolumnValue {
    private float value;
    private float target;
    private final int color;

    public SubcolumnValue(float value, int color) {
        this.value = value;
        this.target = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    /** The value that the next data animation ends at. */
    public SubcolumnValue setTarget(float target) {
        this.target = target;
        return this;
    }

    /** Ends the animation: the value becomes its target. */
    public void finish() {
        value = target;
    }
}
