package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages are changed only by its tabs (setCurrentItem), not by swiping.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the pages' own views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Ignoring touches means a swipe never turns the page.
        return false;
    }
}
