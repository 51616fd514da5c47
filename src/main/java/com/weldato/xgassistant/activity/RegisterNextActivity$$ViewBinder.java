/*
 * Connects a RegisterNextActivity's view fields and its password-toggle click to the views in its
 * layout, and disconnects them again. bind looks up each view by resource id in source, casts it
 * into the matching field of target, and gives the ivSeepwd view a debouncing listener that calls
 * SeePassword. unbind sets the four view fields back to null.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class RegisterNextActivity$$ViewBinder<T extends RegisterNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.edtValidate, "field 'edtValidate'");
    target.edtValidate = finder.castView(view, R.id.edtValidate, "field 'edtValidate'");
    view = finder.findRequiredView(source, R.id.btnTimeSend, "field 'btnTimeSend'");
    target.btnTimeSend = finder.castView(view, R.id.btnTimeSend, "field 'btnTimeSend'");
    // The ivSeepwd view is looked up only to attach its listener, so no field holds it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivSeepwd, "method 'SeePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.SeePassword();
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; the click listener stays on the ivSeepwd view itself.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.edtPassword = null;
    target.edtValidate = null;
    target.btnTimeSend = null;
  }
}
