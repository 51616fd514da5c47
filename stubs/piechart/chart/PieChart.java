// Stands in for piechart's PieChart (an MPAndroidChart 2.x pie chart, repackaged and given centre texts): a ring of slices, drawn plainly.
package piechart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import piechart.animation.Easing;
import piechart.data.Entry;
import piechart.data.PieData;
import piechart.data.PieDataSet;
import piechart.listener.OnChartValueSelectedListener;
import piechart.utils.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Slices go clockwise from the rotation angle, each as large as its share of the sum. The selected
 * slice stands out by the data set's selection shift. The centre shows the institution, the percent
 * and the asset count that the caller sets; the same texts are the view's content description.
 */
public class PieChart extends View {
    private PieData data;
    private OnChartValueSelectedListener listener;
    private Highlight[] highlighted;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawAssetCount;
    private float holeRadius;
    private float totalRadius;
    private float rotationAngle;
    private String noDataText = "";
    private String instution = "";
    private String percent = "";
    private String assetCount = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** Selects the slice of h (none when h is null) and tells the listener. */
    public void highlightTouch(Highlight h) {
        Entry entry = h == null || data == null ? null : data.getDataSet().getEntryForXIndex(h.getXIndex());
        highlighted = entry == null ? null : new Highlight[]{h};
        invalidate();
        if (listener != null) {
            if (entry == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, h.getDataSetIndex(), h);
            }
        }
    }

    /** Slices are sized by their share of the sum either way. */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** The hole is always left undrawn here. */
    public void setHoleColorTransparent(boolean enabled) {
    }

    /** No transparent circle is drawn round the hole here. */
    public void setTransparentCircleColor(int color) {
    }

    public void setHoleRadius(float radius) {
        // This stub uses the radius as pixels, capped at the outer radius, while MPAndroidChart
        // takes a percent of the chart's radius.
        holeRadius = radius;
    }

    /** The outer radius of the ring (0: as large as the view allows). */
    public void setTotalRadius(float radius) {
        totalRadius = radius;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Slices carry no text here. */
    public void setDrawSliceText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The chart does not turn by touch here. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawAssetCount(boolean enabled) {
        drawAssetCount = enabled;
        describe();
    }

    /** The selected slice already stands out by the data set's selection shift. */
    public void setScaleAnimatorShift(float shift) {
    }

    public void setInstution(String text) {
        instution = text;
        describe();
    }

    public void setPercent(String text) {
        percent = text;
        describe();
    }

    public void setAssetCount(String text) {
        assetCount = text;
        describe();
    }

    /** Shown at once here. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** Turns to the end angle at once here. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingOption easing) {
        rotationAngle = toAngle;
        invalidate();
    }

    private List<String> centerLines() {
        List<String> lines = new ArrayList<String>();
        if (!TextUtils.isEmpty(instution)) {
            lines.add(instution);
        }
        if (!TextUtils.isEmpty(percent)) {
            lines.add(percent + "%");
        }
        if (drawAssetCount && !TextUtils.isEmpty(assetCount)) {
            lines.add(assetCount);
        }
        return lines;
    }

    private void describe() {
        setContentDescription(TextUtils.join(" ", centerLines()));
        invalidate();
    }

    private float sum() {
        float sum = 0;
        for (Entry entry : data.getDataSet().getYVals()) {
            sum += entry.getVal();
        }
        return sum;
    }

    private float outerRadius() {
        float fit = Math.min(getWidth(), getHeight()) / 2f - data.getDataSet().getSelectionShift();
        return totalRadius > 0 ? Math.min(totalRadius, fit) : fit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || sum() <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This stub picks a slice by angle alone, so a tap outside the ring still selects one.
            // MPAndroidChart clears the selection for a tap beyond the radius.
            double dx = event.getX() - getWidth() / 2f;
            double dy = event.getY() - getHeight() / 2f;
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
            angle = ((angle % 360) + 360) % 360;
            float start = 0;
            for (Entry entry : data.getDataSet().getYVals()) {
                start += entry.getVal() / sum() * 360;
                if (angle < start) {
                    // A tap on the slice already selected selects it again in this stub, while
                    // MPAndroidChart clears the selection instead.
                    highlightTouch(new Highlight(entry.getXIndex(), 0));
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().density * 14);
        if (data == null || sum() <= 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float outer = outerRadius();
        float inner = drawHole ? Math.min(holeRadius, outer) : 0;
        float start = rotationAngle;
        List<Entry> entries = set.getYVals();
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = entry.getVal() / sum() * 360;
            boolean selected = highlighted != null && highlighted[0].getXIndex() == entry.getXIndex();
            float r = outer + (selected ? set.getSelectionShift() : 0);
            paint.setColor(set.getColor(i));
            if (inner > 0) {
                // a ring: a thick arc between the hole and the outer edge
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r - inner);
                float mid = (r + inner) / 2;
                canvas.drawArc(new RectF(cx - mid, cy - mid, cx + mid, cy + mid), start, Math.max(0, sweep - set.getSliceSpace()), false, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            }
            start += sweep;
        }
        if (drawCenterText) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            List<String> lines = centerLines();
            float step = paint.getTextSize() * 1.3f;
            float y = cy - step * (lines.size() - 1) / 2;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += step;
            }
        }
    }
}
