/*
 * Butter Knife binder that looks up the progress bar and the container layout in the source and
 * assigns them to the target's pb and ll fields. Unbind clears both fields.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

// Generated code from Butter Knife. Do not modify!
public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = (ProgressBar) finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override public void unbind(T target) {
    target.pb = null;
    target.ll = null;
  }
}
