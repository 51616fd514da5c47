// Stands in for piechart's PieDataSet (an MPAndroidChart 2.x pie chart, repackaged): the slices and their colours.
package piechart.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> yVals;
    private List<Integer> colors = new ArrayList<Integer>();
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    /** The entry of this x index, or null. */
    public Entry getEntryForXIndex(int xIndex) {
        for (Entry entry : yVals) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Slice i takes colour i, the colours repeating when there are fewer. */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xff888888 : colors.get(index % colors.size());
    }

    /** Values are not written on the slices here. */
    public void setDrawValues(boolean enabled) {
    }

    /** The gap between slices, in degrees. */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far the selected slice stands out, in pixels. */
    public void setSelectionShift(float shift) {
        // This stub keeps the shift as given, while MPAndroidChart's PieDataSet takes dp and
        // converts them to pixels.
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
