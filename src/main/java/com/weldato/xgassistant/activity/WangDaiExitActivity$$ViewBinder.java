/*
 * Connects each view field of a WangDaiExitActivity to the view with the matching resource id, and
 * clears those fields again. bind looks up every id in the given source through the finder and
 * casts the result to the field's type, and unbind sets the same nineteen fields back to null. The
 * two methods must list the same fields, so adding a bound view means adding it in both places.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

/**
 * The bound T extends WangDaiExitActivity, so the binder can assign the activity's package-visible
 * fields directly, which only works because both classes share a package.
 */
public class WangDaiExitActivity$$ViewBinder<T extends WangDaiExitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so if the inflated layout lacks one of these ids, binding fails at
   * once instead of leaving a null field that would only crash later when it is used.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and serves only as the description in the error raised when
    // the view is absent.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // castView takes its target type from the field being assigned, so a layout view of an
    // incompatible class fails here with the same field description.
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.btnLogo, "field 'btnLogo'");
    target.btnLogo = finder.castView(view, R.id.btnLogo, "field 'btnLogo'");
    view = finder.findRequiredView(source, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    target.tvInvestProductName = finder.castView(view, R.id.tvInvestProductName, "field 'tvInvestProductName'");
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
    view = finder.findRequiredView(source, R.id.lvBalance, "field 'lvBalance'");
    target.lvBalance = finder.castView(view, R.id.lvBalance, "field 'lvBalance'");
    view = finder.findRequiredView(source, R.id.lvExit, "field 'lvExit'");
    target.lvExit = finder.castView(view, R.id.lvExit, "field 'lvExit'");
    // The list field is a CustomMeasureListView in the activity, so the view behind R.id.list must
    // be of that class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Clearing every field drops the activity's references to the views once they are unbound; a
   * field left out here would keep its view reachable.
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
    target.lvBalance = null;
    target.lvExit = null;
    target.list = null;
  }
}
