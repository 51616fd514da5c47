/*
 * Holds the wrapped content and three state views in one FrameLayout, with the state views kept
 * last so they draw over the content. show makes at most one state view visible, and showContent
 * hides all three to uncover the content.
 */
package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weldato.xgassistant.R;

/**
 * Wraps a screen's content (its children in the layout) and covers it with a loading, an empty or
 * an error view; showContent uncovers it. The error view has a retry button.
 */
public class LoadingLayout extends FrameLayout {

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    /**
     * Set only after the constructor has appended the state views, so those three addView calls
     * are not redirected by the override.
     */
    private boolean stateViewsAdded;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(R.layout.layout_loading_loading, this, false);
        emptyView = inflater.inflate(R.layout.layout_loading_empty, this, false);
        errorView = inflater.inflate(R.layout.layout_loading_error, this, false);
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        stateViewsAdded = true;
        showContent();
    }

    /**
     * Content views go below the three state views, which stay on top.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (stateViewsAdded) {
            // The last three children are the state views, so top is the index of the first of
            // them, and content children are inserted there. Example: with one content view and
            // the three state views, top is 1, so a new child with index -1 lands at 1, under the
            // loading view.
            int top = getChildCount() - 3;
            index = index < 0 ? top : Math.min(index, top);
        }
        super.addView(child, index, params);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * Passing null matches none of the three views, so all of them become GONE.
     */
    private void show(View state) {
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
    }

    /**
     * The retry button is inside errorView, so it can only be clicked while the error view is
     * shown.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        errorView.findViewById(R.id.loading_retry).setOnClickListener(listener);
    }
}
