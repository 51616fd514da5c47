/*
 * Callback invoked with the badgeable item whose badge was dismissed by dragging.
 */
package com.weldato.xgassistant.ui.badgeview;

public interface BGADragDismissDelegate {
    void onDismiss(BGABadgeable badgeable);
}
