/*
 * Binds the eight view fields of AccountManagerActivity and releases them again. bind looks up
 * each required view by resource id through the ButterKnife Finder. It then casts each view to its
 * field's type: text views, relative-layout rows, the custom ToggleButton, and the exit Button.
 * unbind nulls the same fields, so the activity holds no views after it is unbound.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.ToggleButton;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity>
  implements ButterKnife.ViewBinder<T>
{
  public AccountManagerActivity$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each pair of calls works the same way. findRequiredView fails with the quoted field name
    // when the id is missing from the source. castView then converts the view to the target
    // field's type.
    View view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    View view1 = (View) finder.findRequiredView(source, R.id.toggleButton, "field 'toggleButton'");
    target.toggleButton = (ToggleButton) finder.castView(view1, R.id.toggleButton, "field 'toggleButton'");
    View view2 = (View) finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view2, R.id.tvNickName, "field 'tvNickName'");
    View view3 = (View) finder.findRequiredView(source, R.id.rlNickName, "field 'rlNickName'");
    target.rlNickName = (RelativeLayout) finder.castView(view3, R.id.rlNickName, "field 'rlNickName'");
    View view4 = (View) finder.findRequiredView(source, R.id.rlModifyPwd, "field 'rlModifyPwd'");
    target.rlModifyPwd = (RelativeLayout) finder.castView(view4, R.id.rlModifyPwd, "field 'rlModifyPwd'");
    View view5 = (View) finder.findRequiredView(source, R.id.rlGesture, "field 'rlGesture'");
    target.rlGesture = (RelativeLayout) finder.castView(view5, R.id.rlGesture, "field 'rlGesture'");
    // The rvModifyGesture field is bound from R.id.rvModifyGesture, so the field name and the
    // layout id must stay in step.
    View view6 = (View) finder.findRequiredView(source, R.id.rvModifyGesture, "field 'rvModifyGesture'");
    target.rvModifyGesture = (RelativeLayout) finder.castView(view6, R.id.rvModifyGesture, "field 'rvModifyGesture'");
    // The exit field takes a Button, unlike the RelativeLayout rows bound above it.
    View view7 = (View) finder.findRequiredView(source, R.id.exit, "field 'exit'");
    target.exit = (Button) finder.castView(view7, R.id.exit, "field 'exit'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind assigns, so any field added to bind also needs a line
    // here.
    target.tvTitle = null;
    target.toggleButton = null;
    target.tvNickName = null;
    target.rlNickName = null;
    target.rlModifyPwd = null;
    target.rlGesture = null;
    target.rvModifyGesture = null;
    target.exit = null;
  }
}
