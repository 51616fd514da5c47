/*
 * Binds the six views and the detail button of CurrentProductDetailActivity through ButterKnife:
 * bind finds each view by id in source, casts it into the activity field of the same name and
 * wires the button to WatchDetail, while unbind sets the six view fields back to null.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class CurrentProductDetailActivity$$ViewBinder<T extends CurrentProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout set
    // in the activity's initView must contain every id used here.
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
    // The button is not kept in a field; only its listener holds target, and the debouncing
    // listener drops repeated taps that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.btnWatchDetail, "method 'WatchDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.WatchDetail();
      }
    });
  }

  /**
   * Only the stored fields are reset; the click listener set in bind stays on the button view.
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
