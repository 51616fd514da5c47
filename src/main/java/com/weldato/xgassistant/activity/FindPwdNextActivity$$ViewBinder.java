/*
 * Binds FindPwdNextActivity's views to its fields. bind looks up each required view in source,
 * casts it into the matching target field, and attaches a click listener to ivSeepwd that calls
 * SeePassword; unbind clears the fields again.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class FindPwdNextActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.FindPwdNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView takes a description string, such as "field 'tvTitle'", that names the field
   * or method being bound, and castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtCaptcha, "field 'edtCaptcha'");
    target.edtCaptcha = finder.castView(view, R.id.edtCaptcha, "field 'edtCaptcha'");
    view = finder.findRequiredView(source, R.id.btnTimeSend, "field 'btnTimeSend'");
    target.btnTimeSend = finder.castView(view, R.id.btnTimeSend, "field 'btnTimeSend'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    // ivSeepwd gets no field; it only gets the click listener, and DebouncingOnClickListener
    // passes the click on through doClick.
    view = finder.findRequiredView(source, R.id.ivSeepwd, "method 'SeePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.SeePassword();
        }
      });
  }

  /**
   * Only the four view fields are set back to null here; the listener set on ivSeepwd in bind
   * stays on that view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.edtCaptcha = null;
    target.btnTimeSend = null;
    target.edtPassword = null;
  }
}
