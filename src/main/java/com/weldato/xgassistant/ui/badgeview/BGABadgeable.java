package com.weldato.xgassistant.ui.badgeview;

/**
 * A view that can carry a badge (a dot or a short text) in its top right corner.
 */
public interface BGABadgeable {
}
