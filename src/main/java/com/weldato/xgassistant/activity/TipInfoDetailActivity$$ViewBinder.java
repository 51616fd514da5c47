/*
 * Binds the tvTitle, pb and ll views of a TipInfoDetailActivity from its layout by resource id and
 * casts each into its field; findRequiredView fails when a view is absent. unbind sets the same
 * three fields to null.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class TipInfoDetailActivity$$ViewBinder<T extends TipInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Only references are dropped here; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.pb = null;
    target.ll = null;
  }
}
