/*
 * Exercises the side menu with synthetic touches. It attaches a ResideMenu to a plain activity,
 * disables one swipe direction, adds an item and an info row, and records listener and click
 * events in calls. A swipe one way must leave the menu closed and the other way must open it. A
 * tap at the item's centre must then reach the item, and a tap near the right edge must close the
 * menu; the final list checks both which events fired and their order.
 */
package com.weldato.xgassistant.ui.ResideMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResideMenuTest {

    private final List<String> calls = new ArrayList<>();

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        // Running the main looper after each event lets posted animations and callbacks finish
        // before the next event or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipe(View view, float fromX, float toX) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, 200);
        // The midpoint move gives the gesture an intermediate step; y drifts by only 2 and 4 px so
        // the motion stays mostly horizontal.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 202);
        touch(view, MotionEvent.ACTION_MOVE, toX, 204);
        touch(view, MotionEvent.ACTION_UP, toX, 204);
    }

    @Test
    public void swipeOpensTheMenuWhoseItemsTakeClicksAndATouchOnTheScreenClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new TextView(activity));
        ResideMenu menu = new ResideMenu(activity);
        menu.attachToActivity(activity);
        menu.setScaleValue(0.75f);
        // Direction 1 is disabled; the first swipe below, leftwards from x 300 to 100, shows the
        // menu then stays closed.
        menu.setDirectionDisable(1);
        menu.setMenuListener(new ResideMenu.OnMenuListener() {
            @Override
            public void openMenu() {
                calls.add("open");
            }

            @Override
            public void closeMenu() {
                calls.add("close");
            }
        });
        ResideMenuItem item = new ResideMenuItem(activity, android.R.drawable.ic_menu_info_details, "消息");
        menu.addMenuItem(item, 0);
        menu.addMenuInfo(new ResideMenuInfo(activity, android.R.drawable.ic_menu_myplaces, "未登录"));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("item");
            }
        });
        // Idles the looper so attaching settles before the item is checked to start hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(item.isShown());

        swipe(menu, 300, 100); // towards the disabled right menu: stays closed
        assertFalse(item.isShown());
        // A rightward swipe from x 20 to 220 opens the menu and fires openMenu.
        swipe(menu, 20, 220);
        assertTrue(item.isShown());

        int[] itemAt = new int[2];
        int[] menuAt = new int[2];
        item.getLocationInWindow(itemAt);
        menu.getLocationInWindow(menuAt);
        // The item's window position minus the menu's, plus half the item's size, gives the item's
        // centre in the menu's own coordinates, which is where touches dispatched to the menu are
        // read.
        float x = itemAt[0] - menuAt[0] + item.getWidth() / 2f;
        float y = itemAt[1] - menuAt[1] + item.getHeight() / 2f;
        touch(menu, MotionEvent.ACTION_DOWN, x, y);
        touch(menu, MotionEvent.ACTION_UP, x, y);

        // A tap 5 px from the menu's right edge lands away from the item list, on the screen side,
        // and is expected to close the menu and fire closeMenu.
        touch(menu, MotionEvent.ACTION_DOWN, menu.getWidth() - 5, 200);
        touch(menu, MotionEvent.ACTION_UP, menu.getWidth() - 5, 200);
        assertFalse(item.isShown());
        assertEquals(Arrays.asList("open", "item", "close"), calls);
    }
}
