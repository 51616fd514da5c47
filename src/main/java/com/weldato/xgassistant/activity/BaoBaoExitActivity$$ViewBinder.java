/*
 * Copies the views of the exit-product screen onto the matching fields of a BaoBaoExitActivity,
 * and clears them again. bind looks up each view by resource id in the given source through
 * ButterKnife's Finder, casts it to the field's declared type and stores it. unbind sets the same
 * nineteen fields back to null. The activity's bound fields are only usable between a bind call
 * and the next unbind call.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

/**
 * The type bound lets one binder serve BaoBaoExitActivity and any subclass of it. It writes the
 * fields directly, so they must stay non-private and keep the names and types used here.
 */
public class BaoBaoExitActivity$$ViewBinder<T extends BaoBaoExitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. ButterKnife's findRequiredView throws an exception naming the quoted
   * field when the id is absent from source. castView fails the same way when the view's class
   * does not match the field. So one missing or mistyped view in the layout stops binding at that
   * point and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local is reused for every lookup; it only carries the found view from the find call
    // to the cast call.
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
    view = finder.findRequiredView(source, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    target.tvTotalInvestProfit = finder.castView(view, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    view = finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
    target.tvExpireDate = finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
    view = finder.findRequiredView(source, R.id.tvFundCode, "field 'tvFundCode'");
    target.tvFundCode = finder.castView(view, R.id.tvFundCode, "field 'tvFundCode'");
    view = finder.findRequiredView(source, R.id.tvFundName, "field 'tvFundName'");
    target.tvFundName = finder.castView(view, R.id.tvFundName, "field 'tvFundName'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.msvLineChart, "field 'msvLineChart'");
    target.msvLineChart = finder.castView(view, R.id.msvLineChart, "field 'msvLineChart'");
    view = finder.findRequiredView(source, R.id.lvBalance, "field 'lvBalance'");
    target.lvBalance = finder.castView(view, R.id.lvBalance, "field 'lvBalance'");
    view = finder.findRequiredView(source, R.id.lvExit, "field 'lvExit'");
    target.lvExit = finder.castView(view, R.id.lvExit, "field 'lvExit'");
    view = finder.findRequiredView(source, R.id.ivExitType, "field 'ivExitType'");
    target.ivExitType = finder.castView(view, R.id.ivExitType, "field 'ivExitType'");
    view = finder.findRequiredView(source, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    target.tvSettlementDate = finder.castView(view, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    view = finder.findRequiredView(source, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    target.tvPerMillionProfit = finder.castView(view, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
    target.tvCountHoldingDay = finder.castView(view, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
  }

  /**
   * Releases every reference set by bind so the views can be collected after the screen goes away.
   * Code that reads these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvInvestProductName = null;
    target.tvProductName = null;
    target.btnAnnualRevenueRate = null;
    target.tvTotalInvestProfit = null;
    target.tvExpireDate = null;
    target.tvFundCode = null;
    target.tvFundName = null;
    target.tvMemo = null;
    target.list = null;
    target.msvLineChart = null;
    target.lvBalance = null;
    target.lvExit = null;
    target.ivExitType = null;
    target.tvSettlementDate = null;
    target.tvPerMillionProfit = null;
    target.tvAnnualRevenueRate = null;
    target.tvCountHoldingDay = null;
  }
}
