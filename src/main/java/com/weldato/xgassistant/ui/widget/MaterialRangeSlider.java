package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs that select a range of whole numbers between min and max. The selected
 * minimum never exceeds the selected maximum and both stay inside [min, max]. Dragging a thumb
 * reports the range while isTouched() is true; setStartingMinMax reports it too, the
 * ...WithoutCallBack setters do not.
 */
public class MaterialRangeSlider extends View {

    public interface RangeSliderListener {
        void onValueChanged(int minValue, int maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int min = 0;
    private int max = 100;
    private int selectedMin = 0;
    private int selectedMax = 100;
    private RangeSliderListener listener;
    private boolean touched;
    /** the thumb being dragged */
    private boolean draggingMin;

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 10dp in pixels; it also sets the drawn thumb size and the default height.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setMin(int min) {
        this.min = min;
        // The selected values are clamped again to the new bounds, and the listener is not told.
        setSelectedMinWithoutCallBack(selectedMin);
        setSelectedMaxWithoutCallBack(selectedMax);
    }

    public void setMax(int max) {
        this.max = max;
        setSelectedMaxWithoutCallBack(selectedMax);
        setSelectedMinWithoutCallBack(selectedMin);
    }

    public void setRangeSliderListener(RangeSliderListener listener) {
        this.listener = listener;
    }

    /**
     * @return true while the user is dragging a thumb
     */
    public boolean isTouched() {
        return touched;
    }

    /**
     * Sets the selected minimum, kept inside [min, max]; the selected maximum is raised to it if
     * needed.
     */
    public void setSelectedMinWithoutCallBack(int value) {
        selectedMin = clamp(value, min, max);
        // This keeps selectedMin <= selectedMax after the clamp.
        selectedMax = Math.max(selectedMax, selectedMin);
        invalidate();
    }

    /**
     * Sets the selected maximum, kept inside [min, max]; the selected minimum is lowered to it if
     * needed.
     */
    public void setSelectedMaxWithoutCallBack(int value) {
        selectedMax = clamp(value, min, max);
        selectedMin = Math.min(selectedMin, selectedMax);
        invalidate();
    }

    public void setStartingMinMax(int startingMin, int startingMax) {
        // Min is set first, then max: (70, 30) gives min 70 and raises max to 70, then max 30
        // lowers min, ending at (30, 30).
        setSelectedMinWithoutCallBack(startingMin);
        setSelectedMaxWithoutCallBack(startingMax);
        // There is one report, with the final pair, after both values are set.
        notifyListener();
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onValueChanged(selectedMin, selectedMax);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(int value) {
        // A zero-width range would divide by zero, so every value then sits at the left end.
        if (max == min) {
            return trackLeft();
        }
        // With a track from 10 to 210, a range of 0 to 100 and value 25, this gives 10 + 200 * 25
        // / 100 = 60.
        return trackLeft() + (trackRight() - trackLeft()) * (value - min) / (max - min);
    }

    private int valueAt(float x) {
        float width = trackRight() - trackLeft();
        // Before layout getWidth() is 0 and the track width is negative, so min is returned
        // instead of dividing.
        if (width <= 0) {
            return min;
        }
        // The value is rounded to the nearest whole number and clamped, since a finger may move
        // past either end of the track.
        return clamp(min + Math.round((x - trackLeft()) / width * (max - min)), min, max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                // This stops a parent such as a ScrollView from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb is taken; when both sit on one spot, the side of the touch
                // decides.
                float toMin = Math.abs(event.getX() - xOf(selectedMin));
                float toMax = Math.abs(event.getX() - xOf(selectedMax));
                draggingMin = toMin < toMax || (toMin == toMax && value < selectedMin);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                // touched is cleared after the last move, so the listener still sees isTouched()
                // true for the final value.
                touched = false;
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(int value) {
        int oldMin = selectedMin, oldMax = selectedMax;
        if (draggingMin) {
            // A thumb stops at the other one, so the two never cross.
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        // The listener hears only real changes; moves within one whole value report nothing.
        if (selectedMin != oldMin || selectedMax != oldMax) {
            invalidate();
            notifyListener();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 200dp wide and three thumb radii high.
        setMeasuredDimension(resolveSize(Math.round(200 * getResources().getDisplayMetrics().density), widthMeasureSpec),
                resolveSize(Math.round(thumbRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        paint.setColor(Color.parseColor("#dddddd"));
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(Color.parseColor("#f55555"));
        canvas.drawLine(xOf(selectedMin), cy, xOf(selectedMax), cy, paint);
        canvas.drawCircle(xOf(selectedMin), cy, thumbRadius, paint);
        canvas.drawCircle(xOf(selectedMax), cy, thumbRadius, paint);
    }
}
