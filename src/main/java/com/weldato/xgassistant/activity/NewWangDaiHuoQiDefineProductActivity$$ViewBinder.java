/*
 * Connects the activity's seven view fields and its add-product button to the inflated layout:
 * bind looks up each view by id, casts it into the matching field of the target and wires the
 * button to the target's submit, while unbind clears those fields again. bind has to run after the
 * layout is set, because every lookup is required.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class NewWangDaiHuoQiDefineProductActivity$$ViewBinder<T extends NewWangDaiHuoQiDefineProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding.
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
    view = finder.findRequiredView(source, R.id.rb02, "field 'rb02'");
    target.rb02 = finder.castView(view, R.id.rb02, "field 'rb02'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.btnAddProduct, "method 'submit'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // start submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCreditSeries = null;
    target.tvAnnualRevenueRate = null;
    target.tvPurchaseAmount = null;
    target.rb01 = null;
    target.rb02 = null;
    target.tvMemo = null;
  }
}
