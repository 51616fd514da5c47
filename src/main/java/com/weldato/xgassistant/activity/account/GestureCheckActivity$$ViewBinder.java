/*
 * Binds the five views of the gesture check screen into the activity's fields and clears them
 * again. bind looks each id up in the given source through the finder, which fails when the id is
 * absent, and casts the view to the field's type. unbind sets every field back to null so the
 * activity stops holding the views.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class GestureCheckActivity$$ViewBinder<T extends GestureCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only the label the finder uses when it reports a failure.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'gestureContainer'");
    target.gestureContainer = finder.castView(view, R.id.gesture_container, "field 'gestureContainer'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.textTip = null;
    target.gestureContainer = null;
    target.content = null;
  }
}
