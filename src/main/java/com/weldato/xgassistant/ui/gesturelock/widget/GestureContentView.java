package com.weldato.xgassistant.ui.gesturelock.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The square gesture pad that screens place in their gesture container. With isVerify false each
 * finished drawing's code goes to GestureCallBack.onGestureCodeInput; with isVerify true the code
 * is compared with passWord and checkedSuccess or checkedFail is called.
 */
public class GestureContentView extends ViewGroup {

    private final GestureDrawline gestureDrawline;

    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        // The drawing surface is the only child and fills the pad.
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline);
    }

    /**
     * Adds the pad to the given container, centred, as large as the container's smaller side.
     */
    public void setParentView(RelativeLayout parent) {
        // WRAP_CONTENT lets onMeasure choose a square within the container's bounds.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(this, params);
    }

    /**
     * Clears the drawn gesture after delayTime milliseconds; until then its points show as wrong.
     */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // An unbounded or zero side is ignored in favour of the other side. With both sides
        // usable, the smaller one wins: 1080 x 1500 gives 1080 x 1080. Two unusable sides give 0.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            size = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            size = height;
        } else {
            size = Math.min(width, height);
        }
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        gestureDrawline.measure(childSpec, childSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child covers the whole pad, so its grid spans the same square.
        gestureDrawline.layout(0, 0, r - l, b - t);
    }
}
