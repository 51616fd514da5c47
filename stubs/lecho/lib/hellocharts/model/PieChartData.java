// Stands in for hellocharts' (lecho.lib.hellocharts, the old 1.x API) PieChartData: the arcs of a pie chart and what is drawn with them.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the arcs and the centre circle's texts. Changing a text here tells no one; the chart view
 * reads the texts afresh each time it draws or is asked for its content description.
 */
public class PieChartData {
    /** The centre texts' sizes, in sp, when none is set. */
    public static final int DEFAULT_CENTER_TEXT1_SIZE_SP = 16;
    public static final int DEFAULT_CENTER_TEXT2_SIZE_SP = 12;

    private final List<ArcValue> values;
    private boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;
    private boolean hasLabelsOutside;
    private boolean hasCenterCircle;
    private boolean hasCenterCircleBackgroundBitmap;
    private String centerText1;
    private String centerText2;
    private int centerText1FontSize = DEFAULT_CENTER_TEXT1_SIZE_SP;
    private int centerText2FontSize = DEFAULT_CENTER_TEXT2_SIZE_SP;

    public PieChartData(List<ArcValue> values) {
        this.values = values == null ? new ArrayList<ArcValue>() : values;
    }

    public List<ArcValue> getValues() {
        return values;
    }

    /** Each arc shows its value. */
    public void setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    /** Only the selected arc shows its value. */
    public void setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
    }

    public boolean hasLabelsOnlyForSelected() {
        return hasLabelsOnlyForSelected;
    }

    /** Values are shown outside the circle rather than on the arcs. */
    public void setHasLabelsOutside(boolean hasLabelsOutside) {
        this.hasLabelsOutside = hasLabelsOutside;
    }

    public boolean hasLabelsOutside() {
        return hasLabelsOutside;
    }

    /** A circle is left in the middle (a ring rather than a pie), carrying the centre texts. */
    public void setHasCenterCircle(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
    }

    public boolean hasCenterCircle() {
        return hasCenterCircle;
    }

    /** Kept only: the centre circle is always filled plainly here. */
    public void setHasCenterCircleBackgroundBitmap(boolean hasCenterCircleBackgroundBitmap) {
        this.hasCenterCircleBackgroundBitmap = hasCenterCircleBackgroundBitmap;
    }

    public String getCenterText1() {
        return centerText1;
    }

    public void setCenterText1(String centerText1) {
        this.centerText1 = centerText1;
    }

    public String getCenterText2() {
        return centerText2;
    }

    public void setCenterText2(String centerText2) {
        this.centerText2 = centerText2;
    }

    /** In sp. */
    public int getCenterText1FontSize() {
        return centerText1FontSize;
    }

    public void setCenterText1FontSize(int centerText1FontSize) {
        this.centerText1FontSize = centerText1FontSize;
    }

    /** In sp. */
    public int getCenterText2FontSize() {
        return centerText2FontSize;
    }

    public void setCenterText2FontSize(int centerText2FontSize) {
        this.centerText2FontSize = centerText2FontSize;
    }
}
