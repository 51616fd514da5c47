// Stands in for hellocharts' ComboLineColumnChartView (the hellocharts chart library, repackaged): columns with a line over them, drawn plainly.
package hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import hellocharts.gesture.ContainerScrollType;
import hellocharts.gesture.ZoomType;
import hellocharts.listener.ComboLineColumnChartOnValueSelectListener;
import hellocharts.model.Axis;
import hellocharts.model.Column;
import hellocharts.model.ComboLineColumnChartData;
import hellocharts.model.Line;
import hellocharts.model.PointValue;
import hellocharts.model.SelectedValue;
import hellocharts.model.SubcolumnValue;

import java.util.List;

/**
 * Column i and point i of each line share the slot i of the width. One column and one point are
 * selected at a time (getSelectedValue(0) and getSelectedValue(1)); the selected slot is drawn
 * stronger, and a tap on a slot selects it and tells the listener.
 */
public class ComboLineColumnChartView extends View {
    private ComboLineColumnChartData data;
    private ComboLineColumnChartOnValueSelectListener listener;
    private boolean interactive = true;
    private SelectedValue selectedColumn = new SelectedValue();
    private SelectedValue selectedLine = new SelectedValue();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ComboLineColumnChartView(Context context) {
        this(context, null);
    }

    public ComboLineColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComboLineColumnChartData(ComboLineColumnChartData data) {
        this.data = data;
        invalidate();
    }

    public void setOnValueTouchListener(ComboLineColumnChartOnValueSelectListener listener) {
        this.listener = listener;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** The whole chart always fits the view here: it neither zooms nor scrolls. */
    public void setZoomEnabled(boolean enabled) {
    }

    public void setZoomType(ZoomType zoomType) {
    }

    public void setContainerScrollEnabled(boolean enabled, ContainerScrollType type) {
    }

    public void setMaxZoom(float maxZoom) {
    }

    public void setZoomLevel(float x, float y, float zoomLevel) {
    }

    /** The number of columns. */
    public int getDataSize() {
        return data == null ? 0 : data.getColumnChartData().getColumns().size();
    }

    /** 0: the selected column (first index = column); 1: the selected point (second index = point). */
    public SelectedValue getSelectedValue(int index) {
        return index == 0 ? selectedColumn : selectedLine;
    }

    public void selectValue(SelectedValue[] values) {
        selectedColumn = values[0];
        selectedLine = values[1];
        invalidate();
    }

    /** Values move to their targets at once here. */
    public void startDataAnimation(int duration) {
        if (data != null) {
            for (Column column : data.getColumnChartData().getColumns()) {
                for (SubcolumnValue value : column.getValues()) {
                    value.finish();
                }
            }
            for (Line line : data.getLineChartData().getLines()) {
                for (PointValue value : line.getValues()) {
                    value.finish();
                }
            }
        }
        invalidate();
    }

    /** Selects this column and point, and tells the listener of the column. */
    public void update(SelectedValue column, SelectedValue line) {
        selectedColumn = column;
        selectedLine = line;
        invalidate();
        int index = column.getFirstIndex();
        if (listener != null && index >= 0 && index < getDataSize()) {
            List<SubcolumnValue> values = data.getColumnChartData().getColumns().get(index).getValues();
            listener.onColumnValueSelected(index, column.getSecondIndex(), values.get(column.getSecondIndex()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive || getDataSize() == 0) {
            return false;
        }
        // A release anywhere in the view selects the column of its slot, clamped to the last
        // column, and always reaches the listener; hellocharts instead selects a value only when
        // the touch hits a column or point, and otherwise tells the listener nothing is selected.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / slot());
            index = Math.max(0, Math.min(getDataSize() - 1, index));
            selectedColumn.setFirstIndex(index);
            selectedColumn.setSecondIndex(0);
            selectedLine.setSecondIndex(index);
            update(selectedColumn, selectedLine);
        }
        return true;
    }

    private float slot() {
        return (float) getWidth() / Math.max(1, getDataSize());
    }

    private float y(float value) {
        float range = data.getMaxTop() - data.getMinBottom();
        if (range <= 0) {
            range = 1;
        }
        return getHeight() - (value - data.getMinBottom()) / range * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float slot = slot();
        Axis axisY = data.getAxisYLeft();
        if (axisY != null) {
            paint.setStrokeWidth(1);
            paint.setTextSize(getResources().getDisplayMetrics().density * 10);
            for (Float value : axisY.getValues()) {
                paint.setColor(Color.LTGRAY);
                if (axisY.hasLines()) {
                    canvas.drawLine(0, y(value), getWidth(), y(value), paint);
                }
                paint.setColor(Color.GRAY);
                canvas.drawText(String.valueOf(value.intValue()), 0, y(value), paint);
            }
        }
        List<Column> columns = data.getColumnChartData().getColumns();
        for (int i = 0; i < columns.size(); i++) {
            for (SubcolumnValue value : columns.get(i).getValues()) {
                paint.setColor(value.getColor());
                paint.setAlpha(i == selectedColumn.getFirstIndex() ? 255 : 128);
                canvas.drawRect(i * slot + slot / 4, y(value.getValue()), (i + 1) * slot - slot / 4, getHeight(), paint);
            }
        }
        paint.setAlpha(255);
        paint.setColor(Color.rgb(0x33, 0x99, 0xcc));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        for (Line line : data.getLineChartData().getLines()) {
            List<PointValue> points = line.getValues();
            for (int i = 0; i < points.size(); i++) {
                float x = points.get(i).getX() * slot + slot / 2;
                float y = y(points.get(i).getY());
                if (line.hasLines() && i > 0) {
                    canvas.drawLine((points.get(i - 1).getX()) * slot + slot / 2, y(points.get(i - 1).getY()), x, y, paint);
                }
                if (line.hasPoints()) {
                    float radius = paint.getStrokeWidth() * (i == selectedLine.getSecondIndex() ? 3 : 1.5f);
                    canvas.drawCircle(x, y, radius, paint);
                }
            }
        }
    }
}
