/*
 * Binds RecommendFragment's web view and loading layout fields to the views with those ids,
 * failing on a missing id, and nulls both fields again on unbind so the fragment keeps no view
 * references.
 */
package com.weldato.xgassistant.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.loading_layout = null;
    }
}
