// Stands in for hellocharts' (lecho.lib.hellocharts, the old 1.x API) ArcValue: one arc of a pie chart, its value and colour.
package lecho.lib.hellocharts.model;

public class ArcValue {
    private float value;
    private int color;

    public ArcValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    /** The arc's size: its share of the sum of all arcs' values gives its share of the circle. */
    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
