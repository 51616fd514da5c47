/*
 * Binds the four view fields of AboutUsActivity and clears them again. bind looks up each view by
 * resource id through the ButterKnife Finder and casts it to the field's declared type. unbind
 * sets the same fields to null so the activity stops holding those views.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.badgeview.BGABadgeLinearLayout;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity>
  implements ButterKnife.ViewBinder<T>
{
  public AboutUsActivity$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // identifies which binding failed; castView then checks the view against the field's type.
    View view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    View view1 = (View) finder.findRequiredView(source, R.id.badge_target_view, "field 'badgeTargetView'");
    target.badgeTargetView = (BGABadgeLinearLayout) finder.castView(view1, R.id.badge_target_view, "field 'badgeTargetView'");
    View view2 = (View) finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = (TextView) finder.castView(view2, R.id.tvVersionName, "field 'tvVersionName'");
    View view3 = (View) finder.findRequiredView(source, R.id.tvMail, "field 'tvMail'");
    target.tvMail = (TextView) finder.castView(view3, R.id.tvMail, "field 'tvMail'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, so any field added there needs a matching line
    // here.
    target.tvTitle = null;
    target.badgeTargetView = null;
    target.tvVersionName = null;
    target.tvMail = null;
  }
}
