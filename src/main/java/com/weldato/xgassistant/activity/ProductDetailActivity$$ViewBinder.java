/*
 * Connects the views of ProductDetailActivity's layout to its fields and click handlers. bind
 * looks up each view by resource id through the finder and casts it to the field's type, so it
 * must run after the activity's layout is in place, because a required view that is absent makes
 * the lookup fail. Two views, the detail button and the calculator area, are wired only to
 * methods, WatchDetail and Calculator, and get no field. unbind clears the nine view fields so the
 * activity stops holding them, while the click listeners stay on their views.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view, and the description string only labels the field or
   * method in the failure message when an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // This view and the next are bound only to a method, with no field, so unbind has nothing to
    // clear for them. DebouncingOnClickListener drops a click that arrives right after another,
    // which keeps a double tap from opening two detail pages or two calculator dialogs.
    view = finder.findRequiredView(source, R.id.btnWatchDetail, "method 'WatchDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.WatchDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.lvCalculator, "method 'Calculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Calculator();
      }
    });
  }

  /**
   * Only the fields are nulled, and the listeners set in bind remain attached to the views.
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
  }
}
