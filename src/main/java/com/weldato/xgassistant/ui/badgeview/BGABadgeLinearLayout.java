/*
 * Layout that paints a dot or text badge over its children through a BadgePainter. Touches go to
 * that painter first, so a badge with a dismiss delegate can be dragged off while other touches
 * reach the children as usual.
 */
package com.weldato.xgassistant.ui.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows a dot or a count badge over its top right corner.
 */
public class BGABadgeLinearLayout extends LinearLayout implements BGABadgeable {

    private final BadgePainter badge;

    public BGABadgeLinearLayout(Context context) {
        this(context, null);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new BadgePainter(this, this);
        setWillNotDraw(false);
    }

    public void showCirclePointBadge() {
        badge.showCirclePoint();
    }

    public void showTextBadge(String badgeText) {
        badge.showText(badgeText);
    }

    public void hiddenBadge() {
        badge.hide();
    }

    public void setDragDismissDelegage(BGADragDismissDelegate delegate) {
        badge.setDragDismissDelegate(delegate);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The painter sees each event first. While it holds a badge drag, neither the children nor
        // this layout's own handling get the event.
        return badge.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        badge.draw(canvas);
    }
}
