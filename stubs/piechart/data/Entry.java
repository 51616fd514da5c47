// Stands in for piechart's Entry (an MPAndroidChart 2.x pie chart, repackaged): one slice's value.
package piechart.data;

public class Entry {
    private final float val;
    private final int xIndex;
    private final Object data;

    public Entry(float val, int xIndex, Object data) {
        this.val = val;
        this.xIndex = xIndex;
        this.data = data;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    /** The object the entry was made for. */
    public Object getData() {
        return data;
    }
}
