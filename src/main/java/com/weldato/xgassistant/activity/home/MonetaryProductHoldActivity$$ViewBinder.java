/*
 * Connects each view field of the holding screen to its view in the inflated layout, and clears
 * those fields again on release. bind looks up every id under source, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same seventeen fields back to
 * null. Both methods cover the same fields, so a field added to one must be added to the other.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class MonetaryProductHoldActivity$$ViewBinder<T extends MonetaryProductHoldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent under source, Butter Knife's findRequiredView
   * throws and names the quoted field, so the layout must hold all seventeen ids. castView takes
   * its result type from the field being assigned, so a view of the wrong class fails here at bind
   * time rather than later when it is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept, on the target.
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    target.tvInvestProductName = finder.castView(view, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    target.btnAnnualRevenueRate = finder.castView(view, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvBalanceAmount, "field 'tvBalanceAmount'");
    target.tvBalanceAmount = finder.castView(view, R.id.tvBalanceAmount, "field 'tvBalanceAmount'");
    view = finder.findRequiredView(source, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    target.tvTotalInvestProfit = finder.castView(view, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    view = finder.findRequiredView(source, R.id.tvFundCode, "field 'tvFundCode'");
    target.tvFundCode = finder.castView(view, R.id.tvFundCode, "field 'tvFundCode'");
    view = finder.findRequiredView(source, R.id.tvJointFund, "field 'tvJointFund'");
    target.tvJointFund = finder.castView(view, R.id.tvJointFund, "field 'tvJointFund'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    // The list field has the custom list view type, so the view under this id must be that class
    // for the cast to pass.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    target.tvSettlementDate = finder.castView(view, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    view = finder.findRequiredView(source, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    target.tvPerMillionProfit = finder.castView(view, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    // The chart field is the settlement chart widget, and the cast only succeeds if the layout
    // declares that widget class for this id.
    view = finder.findRequiredView(source, R.id.msvLineChart, "field 'msvLineChart'");
    target.msvLineChart = finder.castView(view, R.id.msvLineChart, "field 'msvLineChart'");
    view = finder.findRequiredView(source, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
    target.tvCountHoldingDay = finder.castView(view, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  /**
   * Dropping the references lets the views go with their layout. Any use of these fields after
   * unbind sees null, so callbacks that arrive late must not touch them.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvInvestProductName = null;
    target.tvProductName = null;
    target.btnAnnualRevenueRate = null;
    target.tvBalanceAmount = null;
    target.tvTotalInvestProfit = null;
    target.tvFundCode = null;
    target.tvJointFund = null;
    target.tvMemo = null;
    target.list = null;
    target.tvSettlementDate = null;
    target.tvPerMillionProfit = null;
    target.tvAnnualRevenueRate = null;
    target.msvLineChart = null;
    target.tvCountHoldingDay = null;
    target.loading_layout = null;
  }
}
