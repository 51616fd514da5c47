/*
 * Connects four view fields of WebViewStrategyActivity to views found by id, and clears them
 * again. bind looks up each id through the ButterKnife Finder as a required view and casts it to
 * the field's type. unbind sets the same four fields back to null.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class WebViewStrategyActivity$$ViewBinder<T extends WebViewStrategyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each id names the field in the error raised when that
     * view is absent.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = (View) finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
        target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
        view = (View) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.btnFavorite, "field 'btnFavorite'");
        target.btnFavorite = finder.castView(view, R.id.btnFavorite, "field 'btnFavorite'");
    }

    @Override public void unbind(T target) {
        target.pb = null;
        target.btnShare = null;
        target.mWebView = null;
        target.btnFavorite = null;
    }
}
