/*
 * Tests three list widgets with synthetic touches on a fresh activity: the alphabet side bar, the
 * refresh list that asks for more at its end, and the swipe-menu list. show puts a view into a
 * fixed-height frame and runs the main looper so the view is laid out before touches. idle must
 * also follow scrolls so scroll callbacks run. Each test records callbacks in calls and checks
 * their order and count.
 */
package com.weldato.xgassistant.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldato.xgassistant.ui.listener.SwipeMenuCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and an empty
     * calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dispatches only, without running the looper; callers call idle where posted work must
     * finish.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * The fixed height decides how many rows fit; at 200 px a 40-row list cannot show its end
     * without scrolling.
     */
    private void show(View view, int heightPx) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        activity.setContentView(root);
        idle();
    }

    private static void scrollToEnd(CustomListViewRefresh list) {
        // Jumping to the top first makes the next selection a real scroll back to the end, so the
        // end-of-list check runs again on each call.
        list.setSelection(0);
        idle();
        list.setSelection(list.getCount() - 2); // the last data row; the footer follows
        idle();
    }

    private ArrayAdapter<String> items(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add("item " + i);
        }
        return new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
    }

    @Test
    public void sideBarReportsTheLetterUnderTheFinger() {
        SideBar sideBar = new SideBar(activity);
        TextView dialog = new TextView(activity);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                calls.add(s);
            }
        });
        sideBar.layout(0, 0, 20, 280); // 28 rows of 10 px: ☆, A..Z, #

        // Rows are 10 px high, so y 5 is row 0 (☆), y 15 is row 1 (A) and y 275 is row 27 (#).
        touch(sideBar, MotionEvent.ACTION_DOWN, 10, 5);
        touch(sideBar, MotionEvent.ACTION_MOVE, 10, 15);
        touch(sideBar, MotionEvent.ACTION_MOVE, 10, 275);
        assertEquals("#", dialog.getText().toString());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        touch(sideBar, MotionEvent.ACTION_UP, 10, 275);
        // Each row the finger enters is reported once, so three rows give three calls.
        assertEquals(Arrays.asList("☆", "A", "#"), calls);
        // Lifting the finger hides the letter view again.
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }

    @Test
    public void refreshListAsksForMoreAtItsEndUntilToldToStop() {
        final CustomListViewRefresh list = new CustomListViewRefresh(activity);
        // Pull-to-refresh is off so only the load-more path is tested.
        list.setCanRefresh(false);
        list.setCanLoadMore(true);
        list.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        list.setAdapter(items(40));
        show(list, 200);
        assertEquals("item 0", list.getItemAtPosition(1)); // the header row comes first
        assertEquals(0, calls.size());

        scrollToEnd(list);
        // Reaching the end of the 40 items asks for more once.
        assertEquals(1, calls.size());

        list.onLoadComplete(); // the last page: no more asking
        scrollToEnd(list);
        assertEquals(1, calls.size());

        list.onLoadMoreComplete(); // more may come
        scrollToEnd(list);
        // After onLoadMoreComplete the list can load again, and the next scroll to the end asks a
        // second time.
        assertEquals(2, calls.size());

        list.onLoadMoreComplete();
        // With load-more turned off, reaching the end asks nothing, so the count stays at 2.
        list.setCanLoadMore(false);
        scrollToEnd(list);
        assertEquals(2, calls.size());
    }

    @Test
    public void swipeMenuListReportsTheMenuItemClicked() {
        SwipeMenuListView list = new SwipeMenuListView(activity);
        list.setAdapter(items(3));
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem delete = new SwipeMenuItem(activity);
                delete.setBackground(new ColorDrawable(Color.RED));
                delete.setWidth(90);
                delete.setTitle("删除");
                delete.setTitleColor(Color.WHITE);
                menu.addMenuItem(delete);
            }
        });
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                calls.add("click " + position + " " + index);
            }
        });
        list.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                calls.add("start " + position);
            }

            @Override
            public void onSwipeEnd(int position) {
                calls.add("end " + position);
            }
        });
        show(list, 300);
        // Child 1 is the row the listeners report as position 1.
        View row = list.getChildAt(1);
        // Touches are sent at the row's vertical centre.
        float y = (row.getTop() + row.getBottom()) / 2f;
        float right = list.getWidth();

        // The finger moves 150 px left, more than the 90 px menu item, which opens the row's menu
        // and fires start and end for row 1.
        touch(list, MotionEvent.ACTION_DOWN, right - 20, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 70, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 170, y);
        touch(list, MotionEvent.ACTION_UP, right - 170, y);
        idle();
        // A tap 10 px from the right edge lands on the revealed delete item, index 0 of row 1.
        touch(list, MotionEvent.ACTION_DOWN, right - 10, y);
        touch(list, MotionEvent.ACTION_UP, right - 10, y);
        idle();
        assertEquals(Arrays.asList("start 1", "end 1", "click 1 0"), calls);
    }
}
