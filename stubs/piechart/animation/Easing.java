// Stands in for the easing options of the piechart library (an MPAndroidChart 2.x pie chart, repackaged).
package piechart.animation;

public class Easing {
    public enum EasingOption {
        /**
         * This stub has one option only, while MPAndroidChart's EasingOption has many, such as
         * Linear.
         */
        EaseInOutQuad
    }
}
