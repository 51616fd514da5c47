/*
 * Shows which of the nine points a gesture code uses: each point is filled when its digit appears
 * anywhere in the string. The grid uses the same proportions as the gesture pad.
 */
package com.weldato.xgassistant.ui.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small 3x3 preview of a gesture: the points named in the path (digits 1 to 9) are filled.
 */
public class LockIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setPath(String path) {
        // Null is stored as empty, which draws all nine points as rings.
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float block = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            // Only the presence of '1' to '9' counts. Order, repeats and other characters change
            // nothing, so "3521" and "1235" look alike.
            boolean selected = path.indexOf((char) ('1' + i)) >= 0;
            paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(selected ? Color.parseColor("#3aa1f2") : Color.parseColor("#d0d0d0"));
            canvas.drawCircle(block * (i % 3 + 0.5f), block * (i / 3 + 0.5f), block * 0.3f, paint);
        }
    }
}
