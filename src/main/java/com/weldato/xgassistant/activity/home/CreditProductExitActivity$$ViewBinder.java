/*
 * Connects CreditProductExitActivity to its layout through ButterKnife. bind looks up eighteen
 * views by id in source, casts each to the type of the matching activity field and stores it.
 * unbind sets those same eighteen fields back to null. No click listeners are attached here.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class CreditProductExitActivity$$ViewBinder<T extends CreditProductExitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs top to bottom and stops at the first id missing from source; fields bound before
   * that point keep their views, and later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // castView casts to the field's declared type, so ivLogo must be a SimpleDraweeView in the
    // layout; a view of another class fails here, with the field description in the message.
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.btnLogo, "field 'btnLogo'");
    target.btnLogo = finder.castView(view, R.id.btnLogo, "field 'btnLogo'");
    view = finder.findRequiredView(source, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    target.tvInvestProductName = finder.castView(view, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    // btnAnnualRevenueRate is a Button used for display; the activity writes the rate into it and
    // restyles its text colour and background.
    view = finder.findRequiredView(source, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    target.btnAnnualRevenueRate = finder.castView(view, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvPurchaseCaptial, "field 'tvPurchaseCaptial'");
    target.tvPurchaseCaptial = finder.castView(view, R.id.tvPurchaseCaptial, "field 'tvPurchaseCaptial'");
    view = finder.findRequiredView(source, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    target.tvTotalInvestProfit = finder.castView(view, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    view = finder.findRequiredView(source, R.id.tvLoanLife, "field 'tvLoanLife'");
    target.tvLoanLife = finder.castView(view, R.id.tvLoanLife, "field 'tvLoanLife'");
    view = finder.findRequiredView(source, R.id.tvLoanLifeUnit, "field 'tvLoanLifeUnit'");
    target.tvLoanLifeUnit = finder.castView(view, R.id.tvLoanLifeUnit, "field 'tvLoanLifeUnit'");
    view = finder.findRequiredView(source, R.id.tvPurchaseTime, "field 'tvPurchaseTime'");
    target.tvPurchaseTime = finder.castView(view, R.id.tvPurchaseTime, "field 'tvPurchaseTime'");
    view = finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
    target.tvExpireDate = finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
    view = finder.findRequiredView(source, R.id.tvInterestPaymentM, "field 'tvInterestPaymentM'");
    target.tvInterestPaymentM = finder.castView(view, R.id.tvInterestPaymentM, "field 'tvInterestPaymentM'");
    view = finder.findRequiredView(source, R.id.ivExitType, "field 'ivExitType'");
    target.ivExitType = finder.castView(view, R.id.ivExitType, "field 'ivExitType'");
    view = finder.findRequiredView(source, R.id.tvInterestManagementFee, "field 'tvInterestManagementFee'");
    target.tvInterestManagementFee = finder.castView(view, R.id.tvInterestManagementFee, "field 'tvInterestManagementFee'");
    view = finder.findRequiredView(source, R.id.tvRewardAnnualRevenueRate, "field 'tvRewardAnnualRevenueRate'");
    target.tvRewardAnnualRevenueRate = finder.castView(view, R.id.tvRewardAnnualRevenueRate, "field 'tvRewardAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    // The list and loading_layout views are custom widget classes, so their layout tags must be
    // CustomMeasureListView and LoadingLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  /**
   * Resets each of the eighteen fields that bind set, in the same order; the views themselves are
   * left untouched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivLogo = null;
    target.btnLogo = null;
    target.tvInvestProductName = null;
    target.btnAnnualRevenueRate = null;
    target.tvPurchaseCaptial = null;
    target.tvTotalInvestProfit = null;
    target.tvLoanLife = null;
    target.tvLoanLifeUnit = null;
    target.tvPurchaseTime = null;
    target.tvExpireDate = null;
    target.tvInterestPaymentM = null;
    target.ivExitType = null;
    target.tvInterestManagementFee = null;
    target.tvRewardAnnualRevenueRate = null;
    target.tvMemo = null;
    target.list = null;
    target.loading_layout = null;
  }
}
