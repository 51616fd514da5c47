/*
 * Tests three input widgets through their listener calls, collected in calls. The smooth check box
 * must report each real change, and the toggle button only changes made by clicks. The range
 * slider must clamp both the starting range and dragged thumbs to its bounds. Each widget is
 * created on the application context.
 */
package com.weldato.xgassistant.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.weldato.xgassistant.ui.smoothcheckbox.SmoothCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchWidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void smoothCheckBoxReportsEachChange() {
        SmoothCheckBox box = new SmoothCheckBox(context);
        box.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                calls.add(String.valueOf(isChecked));
            }
        });
        // The click turns the box on and reports true.
        box.performClick();
        box.setChecked(true, true); // no change, nothing reported
        // Turning it off without animation still reports false.
        box.setChecked(false, false);
        assertEquals(Arrays.asList("true", "false"), calls);
        assertFalse(box.isChecked());
    }

    @Test
    public void toggleButtonReportsClicksOnly() {
        ToggleButton toggle = new ToggleButton(context);
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                calls.add(String.valueOf(on));
            }
        });
        // setToggleOn is not reported; the two clicks then switch it off and on again, giving
        // false then true.
        toggle.setToggleOn();
        toggle.performClick();
        toggle.performClick();
        assertEquals(Arrays.asList("false", "true"), calls);
    }

    @Test
    public void rangeSliderKeepsItsRangeInsideTheBounds() {
        final MaterialRangeSlider slider = new MaterialRangeSlider(context);
        new FrameLayout(context).addView(slider);
        slider.setMin(0);
        slider.setMax(30);
        slider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onValueChanged(int minValue, int maxValue) {
                calls.add(minValue + "-" + maxValue + (slider.isTouched() ? " touched" : ""));
            }
        });
        // A range of -5 to 40 is clamped to the bounds 0 to 30 and reported as 0-30.
        slider.setStartingMinMax(-5, 40);
        // 10 to 20 lies inside the bounds and is reported unchanged.
        slider.setStartingMinMax(10, 20);
        // The selected max silently becomes 25, so the next report carries 25 as its max.
        slider.setSelectedMaxWithoutCallBack(25); // not reported
        // thumbs are 10 px wide at this density: the track runs from x 10 (0) to x 310 (30)
        slider.layout(0, 0, 320, 40);
        long t = SystemClock.uptimeMillis();
        // x 110 is value (110 - 10) / 10 = 10, where the min thumb sits, so this drag moves the
        // min.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 110, 20, 0));
        // Dragging to x -100 clamps the min to 0, reported as 0-25 while touched.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, -100, 20, 0));
        // x 400 is past the value 30, but the min thumb stops at the max thumb's 25, giving 25-25.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400, 20, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400, 20, 0));
        assertEquals(Arrays.asList("0-30", "10-20", "0-25 touched", "25-25 touched"), calls);
        // Lifting the finger clears the touched flag.
        assertFalse(slider.isTouched());
    }
}
