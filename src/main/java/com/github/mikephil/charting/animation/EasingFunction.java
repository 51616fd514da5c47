/*
 * Marks an Android TimeInterpolator as an easing curve mapping animation progress to an output
 * value.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;

@SuppressLint("NewApi")
public interface EasingFunction extends TimeInterpolator {

	@Override
	public float getInterpolation(float input);
}
