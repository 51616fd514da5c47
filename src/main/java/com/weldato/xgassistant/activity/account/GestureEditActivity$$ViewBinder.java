/*
 * Binds the gesture edit screen's back button, title, lock indicator, tip text and gesture
 * container into the activity's fields, and clears them again. bind resolves each id from the
 * source through the finder, which fails on an absent id, and casts the view to the field's type.
 * unbind nulls all five fields so the activity stops holding the views.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class GestureEditActivity$$ViewBinder<T extends GestureEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lock_indicator, "field 'lockIndicator'");
    target.lockIndicator = finder.castView(view, R.id.lock_indicator, "field 'lockIndicator'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'gestureContainer'");
    target.gestureContainer = finder.castView(view, R.id.gesture_container, "field 'gestureContainer'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.lockIndicator = null;
    target.textTip = null;
    target.gestureContainer = null;
  }
}
