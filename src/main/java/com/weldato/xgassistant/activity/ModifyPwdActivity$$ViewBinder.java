/*
 * Binds ModifyPwdActivity's views from its layout. Each required view is looked up by id and cast
 * into the matching field, and the confirm button gets a debounced click listener that calls
 * setConfirm. bind must run after the layout is set and before the activity uses these fields;
 * unbind later clears the four view fields.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtOldPassword, "field 'edtOldPassword'");
    target.edtOldPassword = finder.castView(view, R.id.edtOldPassword, "field 'edtOldPassword'");
    view = finder.findRequiredView(source, R.id.edtNewPassword, "field 'edtNewPassword'");
    target.edtNewPassword = finder.castView(view, R.id.edtNewPassword, "field 'edtNewPassword'");
    view = finder.findRequiredView(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'");
    target.edtConfirmPassword = finder.castView(view, R.id.edtConfirmPassword, "field 'edtConfirmPassword'");
    // The button is wired only to a method, so no field holds it and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'setConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
  }
}
