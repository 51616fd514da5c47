/*
 * Connects each view field of the held-product screen to the view with the matching layout id and
 * later clears those fields again. bind looks up each of the seventeen ids in the given source and
 * casts it to the field's declared type before assigning it; unbind sets the same seventeen fields
 * back to null.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

/**
 * Typed on WangDaiHoldActivity or a subclass so that it can write the activity's package-private
 * fields directly, which only works while both classes share this package.
 */
public class WangDaiHoldActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.WangDaiHoldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the searched source lacks any of these ids,
   * ButterKnife throws an exception whose message names the field rather than leaving that field
   * null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows one pattern: find the view by id, then cast it to the field's type. An id
    // that points at a view of the wrong class, such as a plain TextView behind a Button field,
    // fails in castView.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.btnLogo, "field 'btnLogo'");
    target.btnLogo = finder.castView(view, R.id.btnLogo, "field 'btnLogo'");
    view = finder.findRequiredView(source, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    target.tvInvestProductName = finder.castView(view, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    view = finder.findRequiredView(source, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    target.btnAnnualRevenueRate = finder.castView(view, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvBalanceAmount, "field 'tvBalanceAmount'");
    target.tvBalanceAmount = finder.castView(view, R.id.tvBalanceAmount, "field 'tvBalanceAmount'");
    view = finder.findRequiredView(source, R.id.tvLoanLife, "field 'tvLoanLife'");
    target.tvLoanLife = finder.castView(view, R.id.tvLoanLife, "field 'tvLoanLife'");
    view = finder.findRequiredView(source, R.id.tvLoanLifeUnit, "field 'tvLoanLifeUnit'");
    target.tvLoanLifeUnit = finder.castView(view, R.id.tvLoanLifeUnit, "field 'tvLoanLifeUnit'");
    view = finder.findRequiredView(source, R.id.tvPurchaseCaptial, "field 'tvPurchaseCaptial'");
    target.tvPurchaseCaptial = finder.castView(view, R.id.tvPurchaseCaptial, "field 'tvPurchaseCaptial'");
    view = finder.findRequiredView(source, R.id.tvPurchaseTime, "field 'tvPurchaseTime'");
    target.tvPurchaseTime = finder.castView(view, R.id.tvPurchaseTime, "field 'tvPurchaseTime'");
    view = finder.findRequiredView(source, R.id.tvInterestPaymentM, "field 'tvInterestPaymentM'");
    target.tvInterestPaymentM = finder.castView(view, R.id.tvInterestPaymentM, "field 'tvInterestPaymentM'");
    view = finder.findRequiredView(source, R.id.tvInterestManagementFee, "field 'tvInterestManagementFee'");
    target.tvInterestManagementFee = finder.castView(view, R.id.tvInterestManagementFee, "field 'tvInterestManagementFee'");
    view = finder.findRequiredView(source, R.id.tvRewardAnnualRevenueRate, "field 'tvRewardAnnualRevenueRate'");
    target.tvRewardAnnualRevenueRate = finder.castView(view, R.id.tvRewardAnnualRevenueRate, "field 'tvRewardAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    // list must be the custom measuring list view and lvBalance a LinearLayout in the layout, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.lvBalance, "field 'lvBalance'");
    target.lvBalance = finder.castView(view, R.id.lvBalance, "field 'lvBalance'");
    view = finder.findRequiredView(source, R.id.operate, "field 'operate'");
    target.operate = finder.castView(view, R.id.operate, "field 'operate'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target stops referencing its
   * views; after this call, any use of those fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivLogo = null;
    target.btnLogo = null;
    target.tvInvestProductName = null;
    target.btnAnnualRevenueRate = null;
    target.tvBalanceAmount = null;
    target.tvLoanLife = null;
    target.tvLoanLifeUnit = null;
    target.tvPurchaseCaptial = null;
    target.tvPurchaseTime = null;
    target.tvInterestPaymentM = null;
    target.tvInterestManagementFee = null;
    target.tvRewardAnnualRevenueRate = null;
    target.tvMemo = null;
    target.list = null;
    target.lvBalance = null;
    target.operate = null;
  }
}
