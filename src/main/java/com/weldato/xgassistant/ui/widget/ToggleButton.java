/*
 * Draws an on/off switch as a rounded track with a white round knob, and flips it on each click.
 * The one piece of state is toggleOn. setToggleOn, setToggleOff and performClick change it and
 * call invalidate, so onDraw repaints the track colour and the knob position from it. Only
 * performClick passes the new value to the registered OnToggleChanged.
 */
package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A click flips it and reports the new state; setToggleOn and setToggleOff only
 * set the state shown, without reporting it.
 */
public class ToggleButton extends View {

    /**
     * Receives the state a click has just produced; it is not called by setToggleOn or
     * setToggleOff.
     */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int COLOR_ON = Color.parseColor("#f55555");
    private static final int COLOR_OFF = Color.parseColor("#dadbda");

    /**
     * Paint and rect are reused by every onDraw call, so drawing allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, taps would not reach performClick and the switch would never flip.
        setClickable(true);
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips and the listener runs before super.performClick, so any OnClickListener
        // already sees the new state.
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The natural size is 50 by 28 dp; resolveSize keeps it unless the parent's spec is exact
        // or smaller.
        setMeasuredDimension(resolveSize(Math.round(50 * density), widthMeasureSpec),
                resolveSize(Math.round(28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height makes the track ends fully round and centres the knob vertically.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(toggleOn ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // When on, the knob sits against the right end, otherwise against the left.
        float cx = toggleOn ? getWidth() - radius : radius;
        // The knob is 85% of the track's half-height, leaving a ring of track around it; with a 56
        // px height that is radius 28 and a knob of 23.8.
        canvas.drawCircle(cx, radius, radius * 0.85f, paint);
    }
}
