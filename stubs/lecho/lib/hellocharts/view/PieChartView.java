// Stands in for hellocharts' (lecho.lib.hellocharts, the old 1.x API) PieChartView: a pie or ring of arcs with centre texts, drawn plainly.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.ArcValue;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SelectedValue;

/**
 * Arcs go clockwise from the top in list order, each sweeping its value's share of the sum of the
 * values (values below zero count as zero). The selected arc reaches out further than the rest. With
 * a centre circle the chart is a ring, and the circle shows centre text 1 over centre text 2 at their
 * sizes in sp. The centre texts are read from the data each time, so changing them on the data shows
 * at the next draw; they are also the view's content description.
 *
 * <p>With value touch enabled, a tap on an arc selects it and tells the listener its index and value;
 * a tap anywhere else clears the selection and tells the listener nothing was touched.
 */
public class PieChartView extends View {

    /** Where the first arc starts, in degrees clockwise from three o'clock: at the top. */
    private static final float START_ANGLE = -90f;
    /** The centre circle's radius as a part of the outer radius. */
    private static final float CENTER_CIRCLE_SCALE = 0.6f;
    /** How much further out the selected arc reaches, in dp. */
    private static final float SELECTION_SHIFT_DP = 8f;
    private static final float LABEL_TEXT_SIZE_SP = 12f;

    private PieChartData data;
    private PieChartOnValueTouchListener onValueTouchListener;
    private boolean valueTouchEnabled = true;
    private boolean chartRotationEnabled = true;
    private int selectedIndex = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat labelFormat = new DecimalFormat("0.##");

    /** Told about taps on the chart when value touch is enabled. */
    public interface PieChartOnValueTouchListener {
        void onValueTouched(int arcIndex, ArcValue value);

        void onNothingTouched();
    }

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueTouchListener(PieChartOnValueTouchListener listener) {
        this.onValueTouchListener = listener;
    }

    public PieChartOnValueTouchListener getOnValueTouchListener() {
        return onValueTouchListener;
    }

    /** Kept only: the chart does not turn by touch here. */
    public void setChartRotationEnabled(boolean enabled) {
        // The flag is stored but never read in this stub, while hellocharts turns the chart by a
        // drag when rotation is enabled.
        this.chartRotationEnabled = enabled;
    }

    /** Whether taps select arcs and reach the listener. */
    public void setValueTouchEnabled(boolean enabled) {
        this.valueTouchEnabled = enabled;
    }

    /** Shows the data's arcs with none selected. */
    public void setPieChartData(PieChartData data) {
        this.data = data;
        selectedIndex = -1;
        invalidate();
    }

    public PieChartData getPieChartData() {
        return data;
    }

    /**
     * Selects the arc at the value's first index (none when it is out of range). The listener is not
     * told; callers that want it told call it themselves.
     */
    public void selectValue(SelectedValue selectedValue) {
        int index = selectedValue == null ? -1 : selectedValue.getFirstIndex();
        selectedIndex = index >= 0 && index < arcCount() ? index : -1;
        invalidate();
    }

    /** The centre texts shown now, when there are any; otherwise the description set on the view. */
    @Override
    public CharSequence getContentDescription() {
        List<String> texts = centerTexts();
        if (!texts.isEmpty()) {
            return TextUtils.join(" ", texts);
        }
        return super.getContentDescription();
    }

    // ---- geometry ----

    private int arcCount() {
        return data == null ? 0 : data.getValues().size();
    }

    private static float size(ArcValue value) {
        return value == null ? 0 : Math.max(0, value.getValue());
    }

    private float sum() {
        float sum = 0;
        if (data != null) {
            for (ArcValue value : data.getValues()) {
                sum += size(value);
            }
        }
        return sum;
    }

    private float selectionShift() {
        return SELECTION_SHIFT_DP * getResources().getDisplayMetrics().density;
    }

    private float labelTextSize() {
        return LABEL_TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity;
    }

    private boolean labelsShown() {
        return data != null && (data.hasLabels() || data.hasLabelsOnlyForSelected());
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /** The radius of an arc that is not selected. */
    private float outerRadius() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - selectionShift();
        if (labelsShown() && data.hasLabelsOutside()) {
            radius -= labelTextSize() * 2;
        }
        return Math.max(0, radius);
    }

    private float centerCircleRadius() {
        return data != null && data.hasCenterCircle() ? outerRadius() * CENTER_CIRCLE_SCALE : 0;
    }

    private float arcRadius(int index) {
        return outerRadius() + (index == selectedIndex ? selectionShift() : 0);
    }

    /** The index of the arc under (x, y), or -1. */
    private int arcAt(float x, float y) {
        float sum = sum();
        if (sum <= 0) {
            return -1;
        }
        double dx = x - centerX();
        double dy = y - centerY();
        double distance = Math.hypot(dx, dy);
        if (distance < centerCircleRadius()) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE;
        angle = ((angle % 360) + 360) % 360;
        List<ArcValue> values = data.getValues();
        float end = 0;
        for (int i = 0; i < values.size(); i++) {
            float sweep = size(values.get(i)) / sum * 360f;
            end += sweep;
            if (sweep > 0 && angle < end) {
                return distance <= arcRadius(i) ? i : -1;
            }
        }
        return -1;
    }

    private List<String> centerTexts() {
        List<String> texts = new ArrayList<String>();
        if (data != null && data.hasCenterCircle()) {
            if (!TextUtils.isEmpty(data.getCenterText1())) {
                texts.add(data.getCenterText1());
            }
            if (!TextUtils.isEmpty(data.getCenterText2())) {
                texts.add(data.getCenterText2());
            }
        }
        return texts;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!valueTouchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                touched(arcAt(event.getX(), event.getY()));
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void touched(int index) {
        selectedIndex = index;
        if (onValueTouchListener != null) {
            if (index >= 0) {
                onValueTouchListener.onValueTouched(index, data.getValues().get(index));
            } else {
                onValueTouchListener.onNothingTouched();
            }
        }
        // after the listener, which may have changed the centre texts
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float sum = sum();
        List<ArcValue> values = data.getValues();
        if (sum > 0) {
            paint.setStyle(Paint.Style.FILL);
            float start = START_ANGLE;
            for (int i = 0; i < values.size(); i++) {
                float sweep = size(values.get(i)) / sum * 360f;
                if (sweep > 0) {
                    float r = arcRadius(i);
                    oval.set(cx - r, cy - r, cx + r, cy + r);
                    paint.setColor(values.get(i).getColor());
                    canvas.drawArc(oval, start, sweep, true, paint);
                }
                start += sweep;
            }
        }
        float centerRadius = centerCircleRadius();
        if (centerRadius > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, centerRadius, paint);
        }
        if (sum > 0 && labelsShown()) {
            drawLabels(canvas, cx, cy, sum, centerRadius);
        }
        if (data.hasCenterCircle()) {
            drawCenterTexts(canvas, cx, cy);
        }
    }

    private void drawLabels(Canvas canvas, float cx, float cy, float sum, float centerRadius) {
        List<ArcValue> values = data.getValues();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(labelTextSize());
        float start = START_ANGLE;
        for (int i = 0; i < values.size(); i++) {
            float sweep = size(values.get(i)) / sum * 360f;
            boolean shown = data.hasLabels() || i == selectedIndex;
            if (sweep > 0 && shown) {
                float r = arcRadius(i);
                float at;
                if (data.hasLabelsOutside()) {
                    at = r + labelTextSize();
                    paint.setColor(values.get(i).getColor());
                } else {
                    at = (r + centerRadius) / 2f;
                    paint.setColor(Color.WHITE);
                }
                double middle = Math.toRadians(start + sweep / 2f);
                float x = cx + (float) (Math.cos(middle) * at);
                float y = cy + (float) (Math.sin(middle) * at) + labelTextSize() / 3f;
                canvas.drawText(labelFormat.format(values.get(i).getValue()), x, y, paint);
            }
            start += sweep;
        }
    }

    private void drawCenterTexts(Canvas canvas, float cx, float cy) {
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        String text1 = data.getCenterText1();
        String text2 = data.getCenterText2();
        boolean has1 = !TextUtils.isEmpty(text1);
        boolean has2 = !TextUtils.isEmpty(text2);
        float size1 = data.getCenterText1FontSize() * scaledDensity;
        float size2 = data.getCenterText2FontSize() * scaledDensity;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (has1 && has2) {
            float gap = Math.min(size1, size2) / 3f;
            float top = cy - (size1 + gap + size2) / 2f;
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(size1);
            canvas.drawText(text1, cx, top + size1 * 0.85f, paint);
            paint.setColor(Color.GRAY);
            paint.setTextSize(size2);
            canvas.drawText(text2, cx, top + size1 + gap + size2 * 0.85f, paint);
        } else if (has1 || has2) {
            float size = has1 ? size1 : size2;
            paint.setColor(has1 ? Color.DKGRAY : Color.GRAY);
            paint.setTextSize(size);
            canvas.drawText(has1 ? text1 : text2, cx, cy + size * 0.35f, paint);
        }
    }
}
