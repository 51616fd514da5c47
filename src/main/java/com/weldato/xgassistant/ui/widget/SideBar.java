/*
 * Divides its height into equal rows, one per entry of LETTERS, and maps the y of a touch to a
 * row. dispatchTouchEvent updates choose and tells the listener and the optional TextView only
 * when the row changes. It clears both when the finger lifts or the touch is cancelled. onDraw
 * reads choose to colour the touched letter.
 */
package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside a sorted list: "☆" (followed platforms), A to Z and "#" (others) from
 * top to bottom. Touching or sliding over it reports the letter under the finger and shows it in
 * the given TextView until the finger lifts.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /** index of the letter under the finger, -1 when not touched */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * Handling touches here rather than in onTouchEvent makes the bar consume every event it
     * receives, since each path returns true.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Example: 28 letters on a 560-pixel bar give 20-pixel rows, so y = 45 gives 45 / 560 * 28
        // = 2.25, which is index 2, "B".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Moving within one row reports nothing again, and indexes past either end, from a finger
        // slid off the bar, are ignored.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) LETTERS.length;
        // Letters fill 80% of a row but are capped at 12 dp, so a tall bar does not get oversized
        // letters.
        paint.setTextSize(Math.min(rowHeight * 0.8f, 12 * getResources().getDisplayMetrics().density));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#f55555") : Color.parseColor("#666666"));
            // The baseline sits a quarter row above the bottom of the row, which places the glyph
            // roughly in the middle of its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight * 0.25f, paint);
        }
    }
}
