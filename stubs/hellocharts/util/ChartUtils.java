// Stands in for hellocharts' ChartUtils (the hellocharts chart library, repackaged): its colours.
package hellocharts.util;

public class ChartUtils {
    public static final int COLOR_RED_TRANSPARENT = 0x80FF4444;
}
