package com.weldato.xgassistant.ui.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldato.xgassistant.R;

import java.util.HashSet;
import java.util.Set;

/**
 * The side menu of the main screen. Attached to an activity it holds the activity's whole view;
 * when it opens, that view shrinks (to the scale value) and moves aside to uncover the menu on the
 * left (direction 0) or right (direction 1). A horizontal swipe opens and closes it, except in
 * directions that are disabled; a touch on the moved screen closes it. The activity passes its
 * touch events to dispatchTouchEvent.
 */
public class ResideMenu extends FrameLayout {

    private static final int DIRECTION_LEFT = 0;
    private static final int DIRECTION_RIGHT = 1;

    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }

    private final ImageView ivBackground;
    private final View leftMenu;
    private final View rightMenu;
    private final LinearLayout layoutInfo;
    private final LinearLayout layoutLeftItems;
    private final LinearLayout layoutRightItems;
    /**
     * A set, so disabling a direction twice changes nothing and one removal enables it again.
     */
    private final Set<Integer> disabledDirections = new HashSet<>();
    private final int touchSlop;
    private View viewActivity;
    private OnMenuListener menuListener;
    /**
     * 0.5 shrinks the activity's view to half size while the menu is open.
     */
    private float scaleValue = 0.5f;
    private boolean opened;

    private float downX, downY;
    private boolean swiping;
    private boolean closeOnUp;

    public ResideMenu(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_reside_menu, this);
        ivBackground = (ImageView) findViewById(R.id.reside_menu_background);
        leftMenu = findViewById(R.id.reside_menu_left);
        rightMenu = findViewById(R.id.reside_menu_right);
        layoutInfo = (LinearLayout) findViewById(R.id.reside_menu_info);
        layoutLeftItems = (LinearLayout) findViewById(R.id.reside_menu_left_items);
        layoutRightItems = (LinearLayout) findViewById(R.id.reside_menu_right_items);
        // The system's touch slop: a move shorter than this stays a tap rather than a swipe.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Moves the activity's view (the window's top view) into this menu, which takes its place.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Must run after setContentView, so that child 0 is the activity's content.
        viewActivity = decorView.getChildAt(0);
        // The view is removed first because a view can have only one parent; addView would throw
        // otherwise.
        decorView.removeView(viewActivity);
        addView(viewActivity);
        decorView.addView(this, 0);
    }

    public void setBackground(int imageResource) {
        ivBackground.setImageResource(imageResource);
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * @param scaleValue the size of the activity's view while the menu is open, 1 = full size
     */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void addMenuInfo(ResideMenuInfo info) {
        layoutInfo.addView(info);
    }

    public void addMenuItem(ResideMenuItem item, int direction) {
        (direction == DIRECTION_LEFT ? layoutLeftItems : layoutRightItems).addView(item);
    }

    /**
     * A disabled direction no longer opens by swiping.
     */
    public void setDirectionDisable(int direction) {
        disabledDirections.add(direction);
    }

    public void removeDirectionDisable(int direction) {
        disabledDirections.remove(direction);
    }

    /**
     * Disabled directions are not checked here; they only block opening by swipe. A call while
     * already open switches sides without notifying the listener.
     */
    public void openMenu(int direction) {
        boolean left = direction == DIRECTION_LEFT;
        leftMenu.setVisibility(left ? VISIBLE : GONE);
        rightMenu.setVisibility(left ? GONE : VISIBLE);
        viewActivity.setScaleX(scaleValue);
        viewActivity.setScaleY(scaleValue);
        // The shift is 60% of the width, e.g. 1080 px wide gives +648 for the left menu and −648
        // for the right. Before layout the width is 0, so nothing moves.
        viewActivity.setTranslationX((left ? 1 : -1) * getWidth() * 0.6f);
        boolean wasOpened = opened;
        opened = true;
        // The listener hears only real changes, so repeated opens do not call it again.
        if (!wasOpened && menuListener != null) {
            menuListener.openMenu();
        }
    }

    private void closeMenu() {
        viewActivity.setScaleX(1f);
        viewActivity.setScaleY(1f);
        viewActivity.setTranslationX(0f);
        leftMenu.setVisibility(GONE);
        rightMenu.setVisibility(GONE);
        boolean wasOpened = opened;
        opened = false;
        if (wasOpened && menuListener != null) {
            menuListener.closeMenu();
        }
    }

    private boolean onActivityView(MotionEvent ev) {
        // Scaling works around the view's centre, so the left edge moves in by width·(1−scale)/2.
        // With width 1080, scale 0.5 and shift 648, left = 270 + 648 = 918 and right = 918 + 540 =
        // 1458. Only x is checked.
        float left = viewActivity.getLeft() + viewActivity.getWidth() * (1 - viewActivity.getScaleX()) / 2
                + viewActivity.getTranslationX();
        float right = left + viewActivity.getWidth() * viewActivity.getScaleX();
        return ev.getX() >= left && ev.getX() <= right;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // While the menu is open, a touch on the moved screen is kept from the views below
                // and closes the menu on lift.
                closeOnUp = opened && onActivityView(ev);
                if (closeOnUp) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once this menu has claimed the touch, no further moves reach the views below.
                if (closeOnUp || swiping) {
                    return true;
                }
                float dx = ev.getX() - downX;
                // The move must pass the slop and be more horizontal than vertical, so vertical
                // scrolling still reaches the views below.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // The views below stop treating this touch as theirs.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    // The copy from obtain must be recycled here.
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (closeOnUp) {
                    closeOnUp = false;
                    closeMenu();
                    return true;
                }
                if (swiping) {
                    swiping = false;
                    // dx is measured from the down point, not from the last move.
                    onSwipe(ev.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch clears both flags, so the next touch starts fresh.
                closeOnUp = false;
                swiping = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A swipe towards the open menu's side closes it; on a closed menu, a swipe to the right opens
     * the left menu and a swipe to the left the right one, unless that direction is disabled.
     */
    private void onSwipe(float dx) {
        if (opened) {
            boolean leftOpen = leftMenu.getVisibility() == VISIBLE;
            // A leftward swipe closes the left menu and a rightward one closes the right menu; the
            // other way leaves it open.
            if (leftOpen == (dx < 0)) {
                closeMenu();
            }
            return;
        }
        // A swipe that ends at its starting x (dx 0) counts as leftward and opens the right menu.
        int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        if (!disabledDirections.contains(direction)) {
            openMenu(direction);
        }
    }
}
