package com.weldato.xgassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A horizontal layout of a menu (its first child) beside the content (its second child). The menu
 * is hidden by a negative left margin (setMargin); a swipe right on the content's list shows it, a
 * swipe left hides it again.
 */
public class SlidingLayout extends LinearLayout implements View.OnTouchListener {
    /**
     * Stays 0 until setMargin is called, so before that a swipe left leaves the menu fully shown.
     */
    private int hiddenMargin;
    private float downX;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The menu and the content sit side by side.
        setOrientation(HORIZONTAL);
    }

    /** The menu's left margin while it is hidden. */
    public void setMargin(int margin) {
        hiddenMargin = margin;
        // The menu starts hidden.
        setMenuMargin(margin);
    }

    /** Swipes on this list slide the menu in and out. */
    public void setScrollEvent(ListView listView) {
        listView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw X is in screen coordinates, so the distance is not skewed by the list moving
                // when the menu slides.
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                float distance = event.getRawX() - downX;
                // A swipe must cover a sixth of the layout's width: 120 px on a 720 px layout.
                int slop = getWidth() / 6;
                if (distance > slop) {
                    setMenuMargin(0);
                    // Returning true consumes the up, so the list does not also treat the swipe as
                    // a tap.
                    return true;
                } else if (distance < -slop) {
                    setMenuMargin(hiddenMargin);
                    return true;
                }
                break;
        }
        // Other events and short moves go on to the list, so it still scrolls and takes row
        // clicks.
        return false;
    }

    private void setMenuMargin(int margin) {
        // With no children there is no menu to move.
        if (getChildCount() == 0) {
            return;
        }
        View menu = getChildAt(0);
        // The menu is a child of this LinearLayout, so its params carry a left margin.
        LayoutParams params = (LayoutParams) menu.getLayoutParams();
        params.leftMargin = margin;
        // Setting the params again requests a layout, so the new margin takes effect.
        menu.setLayoutParams(params);
    }
}
