/*
 * Looks up the required title view in the calculator menu layout and assigns it to the activity's
 * tvTitle.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class CalculatorActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.CalculatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * unbind only drops the field reference.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
