/*
 * Binds the financial-information screen's views to its fields and wires the share button by
 * resource id. Binding fails if the layout lacks any required view. The share button gets a
 * debouncing listener that ignores rapid repeat taps and calls the activity's Share method.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class FinancialInformationActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.FinancialInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.btnShare, "method 'Share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Share();
      }
    });
  }

  /**
   * Clears only the three view fields. The share button's listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.pb = null;
    target.ll = null;
  }
}
