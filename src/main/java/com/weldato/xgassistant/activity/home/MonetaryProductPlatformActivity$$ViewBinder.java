/*
 * Connects the activity's view fields to the views in its layout and clears them again. bind looks
 * up each of the four views by resource id in the given source and casts it to the field's type.
 * unbind sets the same fields back to null.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class MonetaryProductPlatformActivity$$ViewBinder<T extends MonetaryProductPlatformActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lvPlatform, "field 'lvPlatform'");
    target.lvPlatform = finder.castView(view, R.id.lvPlatform, "field 'lvPlatform'");
    view = finder.findRequiredView(source, R.id.tvDialog, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, R.id.tvDialog, "field 'tvDialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.lvPlatform = null;
    target.tvDialog = null;
    target.sideBar = null;
  }
}
