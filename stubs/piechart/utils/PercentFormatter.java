// Stands in for piechart's PercentFormatter (an MPAndroidChart 2.x pie chart, repackaged); values are not written on slices here.
package piechart.utils;

public class PercentFormatter {
}
