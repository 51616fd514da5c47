/*
 * Wraps the caller's adapter so each item view lives inside a MenuRow, which lays the item view
 * out shifted left by offset and puts the menu buttons just past its right edge. On a down, the
 * touch handling picks the row under the finger. A mostly horizontal move beyond touchSlop then
 * becomes a swipe that sets that row's offset, and on release the row is opened or closed.
 * openPosition is the shared record of the open row. smoothOpenMenu, closeMenu and
 * MenuAdapter.getView keep the offset of each visible row in line with it as rows scroll and are
 * recycled.
 */
package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.weldato.xgassistant.ui.listener.SwipeMenuCreator;

/**
 * A ListView whose rows slide left, under a horizontal swipe or smoothOpenMenu, to uncover the
 * buttons of their swipe menu (made by the SwipeMenuCreator for each row). A click on a button is
 * reported with the row's position, its menu and the button's index, and closes the menu. One row
 * is open at a time; touching another row closes it.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    /**
     * The distance in pixels a finger must travel horizontally before a move counts as a swipe.
     */
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    /** adapter position of the open row, or INVALID_POSITION */
    private int openPosition = INVALID_POSITION;

    /**
     * The state of the current touch: where it went down, the row under it, that row's offset when
     * the swipe began, and whether a swipe is running.
     */
    private float downX, downY;
    private MenuRow touchRow;
    private int startOffset;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        onSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wrapping here means every row the list shows is a MenuRow; passing null still clears the
        // list.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Opens the menu of the row at position (and closes any other).
     */
    public void smoothOpenMenu(int position) {
        // Only rows on screen are changed here; a row off screen gets its offset from openPosition
        // when getView binds it again.
        MenuRow open = visibleRow(openPosition);
        if (open != null) {
            open.setOffset(0);
        }
        // openPosition is set even when the row is not visible, so the row appears open as soon as
        // it is shown.
        openPosition = position;
        MenuRow row = visibleRow(position);
        if (row != null) {
            // setOffset changes the layout at once through requestLayout; no animation runs here.
            row.setOffset(row.menuWidth);
        }
    }

    /**
     * Scans the on-screen children and compares the stored adapter position of each row, returning
     * null when no visible row matches, as for INVALID_POSITION.
     */
    private MenuRow visibleRow(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuRow && ((MenuRow) child).position == position) {
                return (MenuRow) child;
            }
        }
        return null;
    }

    /**
     * openPosition is cleared only when it names this row.
     */
    private void closeMenu(MenuRow row) {
        row.setOffset(0);
        if (openPosition == row.position) {
            openPosition = INVALID_POSITION;
        }
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // pointToPosition gives a list position while getChildAt needs a child index, hence the
        // subtraction of the first visible position.
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = child instanceof MenuRow ? (MenuRow) child : null;
        MenuRow open = visibleRow(openPosition);
        // A down on any other row, or on empty space, closes the open row, so at most one visible
        // row stays open.
        if (open != null && open != touchRow) {
            closeMenu(open);
        }
    }

    /**
     * @return true when this move starts a horizontal swipe of the touched row
     */
    private boolean startSwipe(MotionEvent ev) {
        // A swipe starts at most once per touch, and only on a row whose menu has width; a row
        // with no buttons has menuWidth 0 and never slides.
        if (swiping || touchRow == null || touchRow.menuWidth == 0) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Example: with touchSlop 8, a move of dx = -20 and dy = 5 starts a swipe, while dx = -20
        // and dy = 25 does not and is left to list scrolling.
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        swiping = true;
        // Dragging an already open row continues from its current offset instead of jumping back
        // to 0.
        startOffset = touchRow.offset;
        if (onSwipeListener != null) {
            onSwipeListener.onSwipeStart(touchRow.position);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // Returning true takes the rest of the gesture away from the row's child views, so the
            // later events reach onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (action == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // The list stops treating this touch as a press or a scroll.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            // The obtained event is a pooled copy, so it is recycled once the list has seen it.
            cancel.recycle();
        }
        // Until a swipe starts, the list handles the touch as usual, as clicks and vertical
        // scrolls.
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        // The offset is the drag distance since the down, added to startOffset and clamped to [0,
        // menuWidth]. Example: with menuWidth 200, startOffset 0, a down at x 300 and the finger
        // now at x 180, the offset is 120.
        int offset = Math.max(0, Math.min(touchRow.menuWidth, startOffset + (int) (downX - ev.getX())));
        if (action == MotionEvent.ACTION_MOVE) {
            touchRow.setOffset(offset);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            // A release past half the menu opens it: with a 200-wide menu, an offset of 120 opens
            // and 90 closes. A cancel always closes the row.
            if (action == MotionEvent.ACTION_UP && offset > touchRow.menuWidth / 2) {
                smoothOpenMenu(touchRow.position);
            } else {
                closeMenu(touchRow);
            }
            if (onSwipeListener != null) {
                // onSwipeEnd follows each onSwipeStart, on both up and cancel.
                onSwipeListener.onSwipeEnd(touchRow.position);
            }
        }
        return true;
    }

    /**
     * A row: the adapter's view, with the menu buttons laid out beyond its right edge. offset is
     * how far the row has slid left.
     */
    private class MenuRow extends ViewGroup {
        private View content;
        private final SwipeMenu menu;
        private final LinearLayout menuView;
        /**
         * The sum of the item widths, fixed when the row is built; 0 turns swiping off for this
         * row.
         */
        private final int menuWidth;
        /**
         * The adapter position this row currently shows, rewritten by getView on each bind and
         * read by the button click listener, so a recycled row reports its current position.
         */
        private int position;
        private int offset;

        MenuRow(Context context, View content, SwipeMenu menu) {
            super(context);
            this.content = content;
            this.menu = menu;
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            int width = 0;
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                // A size of 0 or less keeps the default text size of the TextView.
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row closes before the listener runs.
                        closeMenu(MenuRow.this);
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index);
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                width += item.getWidth();
            }
            menuWidth = width;
            addView(content);
            addView(menuView);
        }

        void setContent(View newContent) {
            removeView(content);
            content = newContent;
            // Index 0 keeps the content ahead of menuView in child order.
            addView(content, 0);
        }

        void setOffset(int offset) {
            this.offset = offset;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            // A positive fixed height in the content's layout params is honoured exactly;
            // otherwise the content is measured at its natural height, which then also sets the
            // height of the menu.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            // Example: a row 400 wide with offset 120 and menuWidth 200 has its content from -120
            // to 280 and its menu from 280 to 480, so 120 pixels of the menu show.
            content.layout(-offset, 0, width - offset, b - t);
            menuView.layout(width - offset, 0, width - offset + menuWidth, b - t);
        }
    }

    /**
     * Wraps the caller's adapter so that each of its views sits in a MenuRow.
     */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        /**
         * Observers are registered on the wrapped adapter, so its notifyDataSetChanged refreshes
         * this list directly.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every view this adapter returns is a MenuRow, so a recycled convertView can be cast
            // and its inner content handed back to the wrapped adapter for reuse.
            MenuRow row = (MenuRow) convertView;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                // The creator runs once per new row; a recycled row keeps the menu it was built
                // with.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(parent.getContext(), content, menu);
            } else if (content != row.content) {
                // When the wrapped adapter returns a new view instead of reusing the old content,
                // the new view replaces the old one in the row.
                row.setContent(content);
            }
            row.position = position;
            // Resets the slide of a recycled row, so only the row at openPosition appears open.
            row.setOffset(position == openPosition ? row.menuWidth : 0);
            return row;
        }
    }
}
