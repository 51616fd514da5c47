package com.weldato.xgassistant.ui.switchlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Slide animations of a whole screen, used when it enters and leaves.
 */
public class SwitchLayout {

    /**
     * Slide length in milliseconds.
     */
    private static final long DURATION = 300;

    /**
     * Slides the screen's content in from the right edge.
     *
     * @param isCloseActivity finish the activity when the slide ends
     * @param interpolator    null for a decelerating slide
     */
    public static void getSlideFromRight(Activity activity, boolean isCloseActivity, Interpolator interpolator) {
        // android.R.id.content is the screen's whole content area. translationX moves it without a
        // new layout.
        View content = activity.findViewById(android.R.id.content);
        // Starts one screen width to the right, off screen, and ends in place.
        slide(activity, content, content.getResources().getDisplayMetrics().widthPixels, 0,
                isCloseActivity, interpolator);
    }

    /**
     * Slides the screen's content out to the right edge.
     *
     * @param isCloseActivity finish the activity when the slide ends
     * @param interpolator    null for a decelerating slide
     */
    public static void getSlideToRight(Activity activity, boolean isCloseActivity, Interpolator interpolator) {
        View content = activity.findViewById(android.R.id.content);
        // Ends fully off the right edge. The content stays shifted there until the activity
        // finishes or translationX is reset.
        slide(activity, content, 0, content.getResources().getDisplayMetrics().widthPixels,
                isCloseActivity, interpolator);
    }

    private static void slide(final Activity activity, View view, float from, float to,
                              final boolean isCloseActivity, Interpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(interpolator != null ? interpolator : new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the activity finishes then too.
                if (isCloseActivity) {
                    activity.finish();
                }
            }
        });
        animator.start();
    }
}
