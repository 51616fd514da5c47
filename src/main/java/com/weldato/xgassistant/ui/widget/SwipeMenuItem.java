package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: a title on a background, of a given width in pixels.
 */
public class SwipeMenuItem {

    private Drawable background;
    private String title;
    private int titleColor;
    private int titleSize;
    private int width;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * If left unset, the color is 0, which Android draws as transparent.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * @param titleSize in sp
     */
    public void setTitleSize(int titleSize) {
        // Zero or less leaves the button's default text size.
        this.titleSize = titleSize;
    }

    /**
     * The width is in pixels; a row's menu width is the sum of its items, and a row whose sum is 0
     * cannot be swiped.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    Drawable getBackground() {
        return background;
    }

    String getTitle() {
        return title;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getWidth() {
        return width;
    }
}
