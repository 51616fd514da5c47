/*
 * Connects a LoginActivity's view fields to the views of its layout for ButterKnife. bind looks up
 * eleven views by resource id and assigns each to its matching field, and unbind sets those same
 * eleven fields back to null. Both methods list the same fields, so adding or removing a view
 * means editing both.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;

/**
 * T is bounded by LoginActivity so the binder can assign its fields directly, which means those
 * fields must not be private.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  public LoginActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused: each lookup result is cast into its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // each of these views must exist in the layout. castView then casts to the field's declared
    // type and fails on a mismatch.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtPhone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edtPhone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ivHidden, "field 'ivHidden'");
    target.ivHidden = finder.castView(view, R.id.ivHidden, "field 'ivHidden'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'");
    view = finder.findRequiredView(source, R.id.ivQQLogin, "field 'ivQQLogin'");
    target.ivQQLogin = finder.castView(view, R.id.ivQQLogin, "field 'ivQQLogin'");
    view = finder.findRequiredView(source, R.id.ivWechatLogin, "field 'ivWechatLogin'");
    target.ivWechatLogin = finder.castView(view, R.id.ivWechatLogin, "field 'ivWechatLogin'");
    view = finder.findRequiredView(source, R.id.ivWeiboLogin, "field 'ivWeiboLogin'");
    target.ivWeiboLogin = finder.castView(view, R.id.ivWeiboLogin, "field 'ivWeiboLogin'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views, so the fields must not be
    // used after unbind until bind runs again.
    target.tvTitle = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.ivBack = null;
    target.ivHidden = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.ivQQLogin = null;
    target.ivWechatLogin = null;
    target.ivWeiboLogin = null;
  }
}
