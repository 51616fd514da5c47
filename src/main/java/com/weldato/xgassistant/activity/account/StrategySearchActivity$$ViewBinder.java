/*
 * Binds six views of StrategySearchActivity's layout into the activity's fields: the result list,
 * search box, clear button, cancel text, no-result image and loading layout. Every lookup is
 * required, so a missing id fails at bind time instead of leaving a null field. No listeners are
 * attached here, because the activity wires its own clicks in setViewStatus. unbind sets all six
 * fields back to null.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class StrategySearchActivity$$ViewBinder<T extends StrategySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvSearch, "field 'lvSearch'");
    // castView converts the found view to the declared type of the field, here the ListView that
    // shows the search results.
    target.lvSearch = finder.castView(view, R.id.lvSearch, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.imgBtnClear, "field 'imgBtnClear'");
    target.imgBtnClear = finder.castView(view, R.id.imgBtnClear, "field 'imgBtnClear'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.ivNoResult, "field 'ivNoResult'");
    target.ivNoResult = finder.castView(view, R.id.ivNoResult, "field 'ivNoResult'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the views be released once the activity is gone.
    target.lvSearch = null;
    target.etSearch = null;
    target.imgBtnClear = null;
    target.tvCancel = null;
    target.ivNoResult = null;
    target.loading_layout = null;
  }
}
