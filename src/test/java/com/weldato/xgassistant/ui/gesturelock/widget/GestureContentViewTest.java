/*
 * Tests the nine-point gesture pad by drawing paths with synthetic touches and recording the
 * callbacks in calls. pad builds the view in setup or verify mode with a saved code, and draw maps
 * point numbers to cell centres. In setup mode a path reports its digits, and a kept drawing
 * blocks input for the delay given to clearDrawlineState. In verify mode a path is reported only
 * as success or fail against the saved code.
 */
package com.weldato.xgassistant.ui.gesturelock.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureContentViewTest {

    private final List<String> calls = new ArrayList<>();

    private GestureContentView pad(boolean isVerify, String passWord) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        GestureContentView pad = new GestureContentView(activity, isVerify, passWord, new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                calls.add(inputCode);
            }

            @Override
            public void checkedSuccess() {
                calls.add("success");
            }

            @Override
            public void checkedFail() {
                calls.add("fail");
            }
        });
        // Attaches the pad to the container; idling then lets layout finish so draw has a nonzero
        // width to divide.
        pad.setParentView(container);
        shadowOf(Looper.getMainLooper()).idle();
        return pad;
    }

    /** Puts the finger down on the first point (1 to 9 row by row), moves over the others and lifts it. */
    public static void draw(View pad, int... points) {
        float block = pad.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < points.length; i++) {
            // Point p sits in column (p-1)%3 and row (p-1)/3, and adding 0.5 aims at the cell
            // centre; on a 300 px pad, point 6 is column 2, row 1, so x 250 and y 150.
            x = block * ((points[i] - 1) % 3 + 0.5f);
            y = block * ((points[i] - 1) / 3 + 0.5f);
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts where the last point was, which ends the gesture and fires the
        // callback.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void drawnPathGivesItsCodeAndAKeptDrawingBlocksInputUntilCleared() {
        GestureContentView pad = pad(false, "");
        draw(pad, 1, 2, 3, 6);
        assertEquals(Arrays.asList("1236"), calls);

        // Keeps the drawing for 1300 ms; the 7-8-9 path drawn meanwhile is ignored, so calls still
        // holds one entry.
        pad.clearDrawlineState(1300L);
        draw(pad, 7, 8, 9);
        assertEquals(1, calls.size());
        // Advancing the looper's clock by the same 1300 ms runs the delayed clear, so the next
        // path is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        draw(pad, 7, 5, 3, 2);
        assertEquals(Arrays.asList("1236", "7532"), calls);
    }

    @Test
    public void drawingIsComparedWithTheSavedCode() {
        // Verify mode with saved code 1236: the same path reports success, 1235 reports fail, and
        // neither reports its digits.
        GestureContentView pad = pad(true, "1236");
        draw(pad, 1, 2, 3, 6);
        draw(pad, 1, 2, 3, 5);
        assertEquals(Arrays.asList("success", "fail"), calls);
    }
}
