/*
 * Receives touch-gesture callbacks from a chart: single tap, double tap, long press, a fling with
 * its velocities, scaling with x and y factors, and translation with x and y deltas, each with its
 * MotionEvents.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Listener for callbacks when doing gestures on the chart.
 *
 */
public interface OnChartGestureListener {

    
    void onChartSingleTapped(MotionEvent me);

    
    void onChartDoubleTapped(MotionEvent me);

    
    void onChartLongPressed(MotionEvent me);

    
    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    
    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    
    void onChartTranslate(MotionEvent me, float dX, float dY);
}
