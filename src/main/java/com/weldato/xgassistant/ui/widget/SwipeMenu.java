package com.weldato.xgassistant.ui.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons that a swipe to the left reveals on one row of a SwipeMenuListView; a
 * SwipeMenuCreator adds them.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    /**
     * The constructor is package-private; SwipeMenuListView makes one for each new row.
     */
    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    /**
     * This is the menu's own list; a row reads it once, when the row is built.
     */
    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
