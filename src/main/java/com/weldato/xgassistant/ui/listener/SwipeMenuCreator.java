package com.weldato.xgassistant.ui.listener;

import com.weldato.xgassistant.ui.widget.SwipeMenu;

/**
 * Populates the items inside a swipe menu.
 */
public interface SwipeMenuCreator {
    /**
     * Called with the menu so the implementer can add its items.
     */
    public void create(SwipeMenu menu);
}
