/*
 * Binds the feedback screen's title, tvQQ text and input box to the activity through Butter
 * Knife's required-view lookup, which throws if the layout lacks an id. unbind nulls the same
 * three fields.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class FeedBackActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvQQ, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tvQQ, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.edtGag, "field 'edtGag'");
    target.edtGag = finder.castView(view, R.id.edtGag, "field 'edtGag'");
  }

  /**
   * Must clear every field that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvQQ = null;
    target.edtGag = null;
  }
}
