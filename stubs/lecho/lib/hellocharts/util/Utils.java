// Stands in for hellocharts' (lecho.lib.hellocharts, the old 1.x API) Utils: the pixel to sp conversion.
package lecho.lib.hellocharts.util;

public class Utils {
    private Utils() {
    }

    /** px pixels in sp for the given scaled density, rounded to the nearest whole sp. */
    public static int px2sp(float scaledDensity, int px) {
        return Math.round(px / scaledDensity);
    }
}
