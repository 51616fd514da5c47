/*
 * Binds LoginActivity's title and its phone and password inputs to their layout views, and makes a
 * click on ivSeepwd call SeePassword; unbind nulls the three fields.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtPhone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edtPhone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    // ivSeepwd is only given a listener and is not stored on the target, so unbind has no field to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ivSeepwd, "method 'SeePassword'");
    // The debouncing listener drops repeat clicks that arrive before its re-enable step runs on
    // the main thread, so a quick double tap calls SeePassword once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.SeePassword();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.edtPhone = null;
    target.edtPassword = null;
  }
}
