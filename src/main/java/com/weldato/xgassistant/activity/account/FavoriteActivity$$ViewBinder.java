/*
 * Binds the favorites screen's list, title, swipe refresh container and loading layout to the
 * activity's fields through Butter Knife. findRequiredView makes each id mandatory in the layout,
 * and castView assigns the found view to the field's declared type.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class FavoriteActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_list, "field 'groupList'");
    target.groupList = finder.castView(view, R.id.group_list, "field 'groupList'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  /**
   * Clears the same four fields that bind assigned, so the activity keeps no views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.groupList = null;
    target.tvTitle = null;
    target.srl = null;
    target.loading_layout = null;
  }
}
