/*
 * Binds AboutUsActivity's four view fields from their layout ids and clears them again. bind looks
 * up each required view in source by id and casts it to the field's type; the quoted field name
 * describes that view in the lookup. unbind nulls the same fields so the activity stops
 * referencing the views.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.weldato.xgassistant.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.badge_target_view, "field 'badgeTargetView'");
    target.badgeTargetView = finder.castView(view, R.id.badge_target_view, "field 'badgeTargetView'");
    view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.tvMail, "field 'tvMail'");
    target.tvMail = finder.castView(view, R.id.tvMail, "field 'tvMail'");
  }

  /**
   * Must null every field that bind assigns, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.badgeTargetView = null;
    target.tvVersionName = null;
    target.tvMail = null;
  }
}
