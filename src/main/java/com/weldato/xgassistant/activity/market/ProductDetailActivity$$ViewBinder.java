/*
 * Connects ProductDetailActivity to its layout and click handlers. bind looks up each id in
 * source, casts the view to the field's type and stores it on target. It also hooks two handlers:
 * WatchDetail on btnWatchDetail and Calculator on lvCalculator. unbind clears the ten view fields
 * that bind set. Because every lookup is required, a layout lacking any of these ids makes bind
 * throw rather than leave a field null.
 */
package com.weldato.xgassistant.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class ProductDetailActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.market.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the id is missing from source.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.btnOnlineState, "field 'btnOnlineState'");
    target.btnOnlineState = finder.castView(view, R.id.btnOnlineState, "field 'btnOnlineState'");
    view = finder.findRequiredView(source, R.id.tvLoanLife, "field 'tvLoanLife'");
    target.tvLoanLife = finder.castView(view, R.id.tvLoanLife, "field 'tvLoanLife'");
    view = finder.findRequiredView(source, R.id.tvLoanLifeUnit, "field 'tvLoanLifeUnit'");
    target.tvLoanLifeUnit = finder.castView(view, R.id.tvLoanLifeUnit, "field 'tvLoanLifeUnit'");
    view = finder.findRequiredView(source, R.id.tvTotalInvestment, "field 'tvTotalInvestment'");
    target.tvTotalInvestment = finder.castView(view, R.id.tvTotalInvestment, "field 'tvTotalInvestment'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tvInterestPayment, "field 'tvInterestPayment'");
    target.tvInterestPayment = finder.castView(view, R.id.tvInterestPayment, "field 'tvInterestPayment'");
    view = finder.findRequiredView(source, R.id.tvPublishDate, "field 'tvPublishDate'");
    target.tvPublishDate = finder.castView(view, R.id.tvPublishDate, "field 'tvPublishDate'");
    // btnWatchDetail is stored as a field and also given a listener, so a single lookup serves
    // both uses and the description names both.
    view = finder.findRequiredView(source, R.id.btnWatchDetail, "field 'btnWatchDetail' and method 'WatchDetail'");
    target.btnWatchDetail = finder.castView(view, R.id.btnWatchDetail, "field 'btnWatchDetail'");
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap opens the detail page once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.WatchDetail();
        }
      });
    // lvCalculator has no field, so unbind has nothing to clear for it. Each accepted tap reaches
    // Calculator(), which builds a new dialog.
    view = finder.findRequiredView(source, R.id.lvCalculator, "method 'Calculator'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Calculator();
        }
      });
  }

  /**
   * Listeners set in bind are not removed here; only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAnnualRevenueRate = null;
    target.btnOnlineState = null;
    target.tvLoanLife = null;
    target.tvLoanLifeUnit = null;
    target.tvTotalInvestment = null;
    target.tvProductName = null;
    target.tvInterestPayment = null;
    target.tvPublishDate = null;
    target.btnWatchDetail = null;
  }
}
