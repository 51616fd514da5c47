/*
 * Records one gesture at a time on a 3x3 grid and reports it to the callback. Touches fill path
 * and pointStates, and a lift turns path into a digit string that is either passed on or compared
 * with passWord. The drawing stays on screen after the lift until the next down or
 * clearDrawlineState, which can hold it marked wrong, with input blocked, for a delay. onDraw
 * paints everything from pointStates, path and the last finger position.
 */
package com.weldato.xgassistant.ui.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.weldato.xgassistant.ui.gesturelock.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing surface of the gesture pad: nine points in a 3x3 grid, numbered 1 to 9 row by row.
 * A finger drawn across them links the points it passes; when it lifts, the numbers in drawing
 * order form the gesture code.
 */
public class GestureDrawline extends View {

    /**
     * Told the code of each finished drawing, or, when the pad verifies a saved code, whether the
     * drawing matched it.
     */
    public interface GestureCallBack {
        /**
         * Gets the digits of the drawn points, such as "1235", only when the pad is not verifying.
         */
        void onGestureCodeInput(String inputCode);

        void checkedSuccess();

        void checkedFail();
    }

    private static final int COLOR_NORMAL = Color.parseColor("#d0d0d0");
    private static final int COLOR_SELECTED = Color.parseColor("#3aa1f2");
    private static final int COLOR_WRONG = Color.parseColor("#f55555");

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;

    /** Constants.POINT_STATE_* of each point, index 0 is point 1 */
    private final int[] pointStates = new int[9];
    /** indices of the linked points, in drawing order */
    private final List<Integer> path = new ArrayList<>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float blockSize;
    private float pointRadius;
    private float fingerX, fingerY;
    private boolean drawing;
    /** false while a drawing is kept on screen before it is cleared */
    private boolean inputEnabled = true;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearState();
        }
    };

    GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cells are a third of the smaller side, so on a view that is not square the grid fills
        // the top left square. For 300px: block 100, radius 30, and point 5 (index 4) is centred
        // at (150, 150).
        blockSize = Math.min(w, h) / 3f;
        // Circles span 60% of a cell, so a finger in the gap between points links nothing.
        pointRadius = blockSize * 0.3f;
    }

    private float centerX(int index) {
        return blockSize * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return blockSize * (index / 3 + 0.5f);
    }

    /**
     * @return the index of the point whose circle holds (x, y), or -1
     */
    private int pointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            // The circles never overlap, so at most one point can match.
            if (Math.hypot(x - centerX(i), y - centerY(i)) <= pointRadius) {
                return i;
            }
        }
        return -1;
    }

    private void link(float x, float y) {
        int index = pointAt(x, y);
        // A point already in the path is not added again, so each digit appears at most once in a
        // code. Only points that a touch sample falls inside are linked.
        if (index >= 0 && !path.contains(index)) {
            path.add(index);
            pointStates[index] = Constants.POINT_STATE_SELECTED;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled) {
            // Events are still consumed during a hold, but nothing is drawn until the clear.
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down wipes any drawing left over from the last lift.
                clearState();
                drawing = true;
                link(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                link(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // A lift with no linked point calls back nothing.
                if (!path.isEmpty()) {
                    StringBuilder code = new StringBuilder();
                    for (int index : path) {
                        // The index plus one gives the point number: path [0, 1, 2, 5] yields
                        // "1236".
                        code.append(index + 1);
                    }
                    if (isVerify) {
                        // A null passWord never equals the code, so that case always ends in
                        // checkedFail.
                        if (code.toString().equals(passWord)) {
                            callBack.checkedSuccess();
                        } else {
                            callBack.checkedFail();
                        }
                    } else {
                        callBack.onGestureCodeInput(code.toString());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears the drawing without calling back.
                clearState();
                break;
        }
        invalidate();
        // Returning true for every event keeps the later move and up events of the gesture coming
        // here.
        return true;
    }

    /**
     * Clears the drawing now (delayTime 0), or shows its points as wrong for delayTime
     * milliseconds and then clears it. No input is taken until it is cleared.
     */
    void clearDrawlineState(long delayTime) {
        // Drops any pending clear so repeated calls do not stack; the latest delay replaces the
        // earlier one.
        removeCallbacks(clearRunnable);
        if (delayTime > 0) {
            inputEnabled = false;
            for (int index : path) {
                pointStates[index] = Constants.POINT_STATE_WRONG;
            }
            invalidate();
            postDelayed(clearRunnable, delayTime);
        } else {
            // A delay of zero or less clears at once.
            clearState();
        }
    }

    private void clearState() {
        path.clear();
        for (int i = 0; i < 9; i++) {
            pointStates[i] = Constants.POINT_STATE_NORMAL;
        }
        drawing = false;
        // Also ends any wrong-state hold, so input works again.
        inputEnabled = true;
        invalidate();
    }

    private int colorOf(int state) {
        if (state == Constants.POINT_STATE_WRONG) {
            return COLOR_WRONG;
        }
        return state == Constants.POINT_STATE_SELECTED ? COLOR_SELECTED : COLOR_NORMAL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineColor = COLOR_SELECTED;
        for (int i = 0; i < 9; i++) {
            int color = colorOf(pointStates[i]);
            if (pointStates[i] == Constants.POINT_STATE_WRONG) {
                // A single wrong point turns every segment to the wrong colour.
                lineColor = COLOR_WRONG;
            }
            circlePaint.setColor(color);
            circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), centerY(i), pointRadius, circlePaint);
            if (pointStates[i] != Constants.POINT_STATE_NORMAL) {
                circlePaint.setStyle(Paint.Style.FILL);
                // Linked or wrong points also get a filled centre a third of the ring's radius.
                canvas.drawCircle(centerX(i), centerY(i), pointRadius / 3, circlePaint);
            }
        }
        linePaint.setColor(lineColor);
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(centerX(path.get(i - 1)), centerY(path.get(i - 1)),
                    centerX(path.get(i)), centerY(path.get(i)), linePaint);
        }
        // The trailing line to the finger shows only while the finger is down.
        if (drawing && !path.isEmpty()) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
        }
    }
}
