package com.weldato.xgassistant.ui.breath;

import android.content.Context;

/**
 * Unit conversion used by BreathButton.
 */
public class CompatUtils {

    /**
     * Converts density-independent pixels to whole pixels for the screen of the given context.
     */
    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
