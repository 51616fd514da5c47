// Stands in for piechart's Highlight (an MPAndroidChart 2.x pie chart, repackaged): which slice is selected.
package piechart.utils;

public class Highlight {
    private int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public void setXIndex(int xIndex) {
        this.xIndex = xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
