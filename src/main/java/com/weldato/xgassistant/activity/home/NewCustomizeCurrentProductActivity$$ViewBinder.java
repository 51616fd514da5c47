/*
 * Wires the activity's widgets from the inflated layout onto its fields by resource id, and makes
 * the add button call submit. The layout must already be set when bind runs, because every lookup
 * is required. unbind only drops the field references.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class NewCustomizeCurrentProductActivity$$ViewBinder<T extends NewCustomizeCurrentProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCreditSeries, "field 'tvCreditSeries'");
    target.tvCreditSeries = finder.castView(view, R.id.tvCreditSeries, "field 'tvCreditSeries'");
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
    target.tvPurchaseAmount = finder.castView(view, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
    view = finder.findRequiredView(source, R.id.rb01, "field 'rb01'");
    target.rb01 = finder.castView(view, R.id.rb01, "field 'rb01'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    // The add button gets no field and is looked up only to attach the listener.
    // DebouncingOnClickListener suppresses rapid repeat taps before doClick forwards to submit.
    view = finder.findRequiredView(source, R.id.btnAddProduct, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
  }

  /**
   * Nulls the six fields set in bind; the listener stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCreditSeries = null;
    target.tvAnnualRevenueRate = null;
    target.tvPurchaseAmount = null;
    target.rb01 = null;
    target.tvMemo = null;
  }
}
