/*
 * Connects AccountManagerActivity to its inflated layout. bind looks up each required view in
 * source, casts it into the matching field of target, and attaches debounced click listeners that
 * call the activity's handlers. Two ids feed both a field and a handler. Three ids only route
 * clicks, and two of them go to the same showModifyUserName method. unbind clears the five view
 * fields but leaves the listeners on the views.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.ToggleButton;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout.
    // A layout edit that drops any of these ids therefore breaks binding as soon as bind runs, not
    // later when the view is first used.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rvModify_Gesture, "field 'rvModify_Gesture' and method 'modifyGesture'");
    target.rvModify_Gesture = (RelativeLayout) finder.castView(view, R.id.rvModify_Gesture, "field 'rvModify_Gesture'");
    // The debouncing listener ignores further clicks until the main thread has run a posted
    // re-enable step, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modifyGesture();
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.toggleButton, "field 'toggleButton'");
    target.toggleButton = (ToggleButton) finder.castView(view, R.id.toggleButton, "field 'toggleButton'");
    view = finder.findRequiredView(source, R.id.modify_pwd_layout, "field 'modify_pwd_layout' and method 'modifyPassword'");
    target.modify_pwd_layout = (RelativeLayout) finder.castView(view, R.id.modify_pwd_layout, "field 'modify_pwd_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.modifyPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_layout, "method 'showModifyUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showModifyUserName();
      }
    });
    // This id and login_register_layout both open the same rename dialog.
    view = finder.findRequiredView(source, R.id.modify_user_name_text, "method 'showModifyUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showModifyUserName();
      }
    });
    view = finder.findRequiredView(source, R.id.exit, "method 'switchAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchAccount();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvModify_Gesture = null;
    target.tvLogin = null;
    target.toggleButton = null;
    target.modify_pwd_layout = null;
  }
}
