/*
 * Image view that paints a text badge over its image through a BadgePainter, whose show and hide
 * calls request the redraw.
 */
package com.weldato.xgassistant.ui.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a count badge over its top right corner.
 */
public class BGABadgeImageView extends ImageView implements BGABadgeable {

    private final BadgePainter badge;

    public BGABadgeImageView(Context context) {
        this(context, null);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new BadgePainter(this, this);
    }

    public void showTextBadge(String badgeText) {
        badge.showText(badgeText);
    }

    public void hiddenBadge() {
        badge.hide();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The badge is drawn after the image so that it covers it. Touches never reach the painter
        // here, so this badge cannot be dragged off.
        super.onDraw(canvas);
        badge.draw(canvas);
    }
}
