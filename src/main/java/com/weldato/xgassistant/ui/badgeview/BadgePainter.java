/*
 * Holds the badge state of one view, rebuilds the badge rectangle at the view's top right corner
 * on each draw, and paints it. Badge views call draw from their drawing pass and may forward touch
 * events so that a drag can dismiss the badge. The drag fields keep finger positions in the
 * owner's coordinates between down, move and up.
 */
package com.weldato.xgassistant.ui.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the badge of a badge view (a red dot, or a red pill with white text) at its top right
 * corner, and lets a drag carry the badge away when a dismiss delegate is set.
 */
final class BadgePainter {

    private static final int BADGE_COLOR = Color.parseColor("#f55555");

    private final View owner;
    /**
     * Passed back to the dismiss delegate to say which badge was removed.
     */
    private final BGABadgeable badgeable;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;

    private boolean shown;
    /** null shows a plain dot */
    private String text;
    private BGADragDismissDelegate delegate;
    private boolean dragging;
    private float downX, downY, dragX, dragY;

    BadgePainter(View owner, BGABadgeable badgeable) {
        this.owner = owner;
        this.badgeable = badgeable;
        density = owner.getResources().getDisplayMetrics().density;
        backPaint.setColor(BADGE_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    void showCirclePoint() {
        shown = true;
        text = null;
        owner.invalidate();
    }

    void showText(String badgeText) {
        shown = true;
        text = badgeText;
        owner.invalidate();
    }

    void hide() {
        shown = false;
        owner.invalidate();
    }

    void setDragDismissDelegate(BGADragDismissDelegate dragDismissDelegate) {
        delegate = dragDismissDelegate;
    }

    private void measureBadge() {
        // A dot is 8dp square. A text pill is 16dp high and as wide as the text plus 4dp on each
        // side, never narrower than it is high. At density 2, text 10px wide gives max(32, 26) =
        // 32px, a circle, while text 40px wide gives a 56 by 32 pill.
        float height = text == null ? 8 * density : 16 * density;
        float width = text == null ? height : Math.max(height, textPaint.measureText(text) + 8 * density);
        badgeRect.set(owner.getWidth() - width, 0, owner.getWidth(), height);
    }

    void draw(Canvas canvas) {
        if (!shown) {
            return;
        }
        measureBadge();
        if (dragging) {
            // The rectangle is rebuilt on every draw, so this offset by the finger's travel never
            // adds up across frames.
            badgeRect.offset(dragX - downX, dragY - downY);
        }
        float radius = badgeRect.height() / 2;
        canvas.drawRoundRect(badgeRect, radius, radius, backPaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the mean of ascent and descent puts the middle of the glyphs on the
            // rectangle's centre.
            canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /**
     * A touch that starts on the badge drags it; released farther away than the badge size it is
     * hidden and the delegate told. Returns true while the badge holds the touch.
     */
    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!shown || delegate == null) {
                    return false;
                }
                // Remeasured because the rectangle is only as current as the last draw and may
                // still hold a drag offset.
                measureBadge();
                if (!badgeRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                dragging = true;
                downX = dragX = event.getX();
                downY = dragY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once the drag has begun.
                owner.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                dragX = event.getX();
                dragY = event.getY();
                owner.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                float distance = (float) Math.hypot(event.getX() - downX, event.getY() - downY);
                // Only a lift farther than twice the badge width dismisses the badge; for a 32px
                // badge the finger must travel more than 64px. A cancel or a shorter lift just
                // redraws the badge in place.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance > badgeRect.width() * 2) {
                    hide();
                    delegate.onDismiss(badgeable);
                } else {
                    owner.invalidate();
                }
                return true;
            default:
                return dragging;
        }
    }
}
