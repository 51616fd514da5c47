/*
 * Binds the views of BenefitMessageDetailActivity. bind looks up the tvTitle, pb and ll views in
 * source, casts them and stores them in the target's fields, then makes btnShare call
 * target.Share() when clicked. unbind clears only those three fields.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

// Generated code from Butter Knife. Do not modify!
public class BenefitMessageDetailActivity$$ViewBinder<T extends BenefitMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // btnShare is looked up as a required view but not kept in a field, so only its click listener
    // refers to the target. The debouncing listener ignores repeat clicks that arrive in quick
    // succession.
    view = finder.findRequiredView(source, R.id.btnShare, "method 'Share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Share();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.pb = null;
    target.ll = null;
  }
}
