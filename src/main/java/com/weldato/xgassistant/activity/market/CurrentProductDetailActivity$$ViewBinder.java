/*
 * Binds CurrentProductDetailActivity's six view fields to its layout and its detail button to its
 * click handler. bind looks up each id in source, casts the view to the field's type and stores it
 * on target. It then gives the btnWatchDetail view a listener that calls target.WatchDetail().
 * unbind clears the same six fields afterwards.
 */
package com.weldato.xgassistant.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class CurrentProductDetailActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.market.CurrentProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.btnOnlineState, "field 'btnOnlineState'");
    target.btnOnlineState = finder.castView(view, R.id.btnOnlineState, "field 'btnOnlineState'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tvInterestPayment, "field 'tvInterestPayment'");
    target.tvInterestPayment = finder.castView(view, R.id.tvInterestPayment, "field 'tvInterestPayment'");
    view = finder.findRequiredView(source, R.id.tvWithdrawRules, "field 'tvWithdrawRules'");
    target.tvWithdrawRules = finder.castView(view, R.id.tvWithdrawRules, "field 'tvWithdrawRules'");
    // No field holds this button, so only its listener refers to it. The debouncing listener drops
    // a click that arrives right after another one.
    view = finder.findRequiredView(source, R.id.btnWatchDetail, "method 'WatchDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.WatchDetail();
        }
      });
  }

  /**
   * Only the view fields are cleared here; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAnnualRevenueRate = null;
    target.btnOnlineState = null;
    target.tvProductName = null;
    target.tvInterestPayment = null;
    target.tvWithdrawRules = null;
  }
}
