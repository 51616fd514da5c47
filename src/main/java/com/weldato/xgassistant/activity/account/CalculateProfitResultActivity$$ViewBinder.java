/*
 * Binds the profit result screen's views into the activity's fields through ButterKnife's Finder,
 * and wires the recalculate button to the activity's backToReCalculate with a debouncing click
 * listener. Each lookup uses findRequiredView, so bind fails at once if the inflated layout lacks
 * one of the six ids. unbind clears the same six fields.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class CalculateProfitResultActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.CalculateProfitResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCalProfitSumInterest, "field 'tvCalProfitSumInterest'");
    target.tvCalProfitSumInterest = finder.castView(view, R.id.tvCalProfitSumInterest, "field 'tvCalProfitSumInterest'");
    view = finder.findRequiredView(source, R.id.tvCalProfitSumPrincipal, "field 'tvCalProfitSumPrincipal'");
    target.tvCalProfitSumPrincipal = finder.castView(view, R.id.tvCalProfitSumPrincipal, "field 'tvCalProfitSumPrincipal'");
    view = finder.findRequiredView(source, R.id.tvCalProfitSumSum, "field 'tvCalProfitSumSum'");
    target.tvCalProfitSumSum = finder.castView(view, R.id.tvCalProfitSumSum, "field 'tvCalProfitSumSum'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.btnReCalculate, "field 'btnReCalculate' and method 'backToReCalculate'");
    target.btnReCalculate = finder.castView(view, R.id.btnReCalculate, "field 'btnReCalculate'");
    // The listener goes on the same view just assigned to btnReCalculate;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backToReCalculate();
        }
      });
    view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lvResult, "field 'lvResult'");
  }

  /**
   * Only the field references are nulled; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCalProfitSumInterest = null;
    target.tvCalProfitSumPrincipal = null;
    target.tvCalProfitSumSum = null;
    target.btnReCalculate = null;
    target.lvResult = null;
  }
}
