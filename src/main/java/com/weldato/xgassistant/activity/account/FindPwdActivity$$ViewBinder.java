/*
 * Binds the forgotten-password screen's title text and phone input to the activity's fields by id,
 * casting each view to the field's type, and clears both fields again on unbind.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class FindPwdActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtPhone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edtPhone, "field 'edtPhone'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.edtPhone = null;
  }
}
