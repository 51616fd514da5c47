/*
 * Connects the holding screen's sixteen view fields to views looked up by resource id, and clears
 * them again. bind asks the ButterKnife Finder for each view inside source, casts it to the
 * field's declared type and assigns it to the target; unbind sets the same sixteen fields back to
 * null. bind needs the layout that holds these ids to be in place first, because every lookup goes
 * through findRequiredView.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

/**
 * T is bounded to the activity, so bind and unbind can write its package-private view fields
 * directly.
 */
public class BaoBaoHoldActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.BaoBaoHoldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls sharing the one local view: findRequiredView locates it under
   * source, then castView converts it to the field's type; the quoted text names the field in any
   * error the finder raises for that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The list field is typed CustomMeasureListView, so castView has to produce that subclass
    // rather than a plain ListView.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    target.tvSettlementDate = finder.castView(view, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    view = finder.findRequiredView(source, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    target.tvPerMillionProfit = finder.castView(view, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    // msvLineChart receives a MonetarySettlementView, which the activity later hands itself
    // through register.
    view = finder.findRequiredView(source, R.id.msvLineChart, "field 'msvLineChart'");
    target.msvLineChart = finder.castView(view, R.id.msvLineChart, "field 'msvLineChart'");
    view = finder.findRequiredView(source, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
    target.tvCountHoldingDay = finder.castView(view, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
  }

  /**
   * Drops every reference bind set, so the target no longer holds these views; the fields match
   * those assigned in bind one for one.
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
  }
}
