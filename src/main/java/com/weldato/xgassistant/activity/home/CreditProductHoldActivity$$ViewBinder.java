/*
 * Connects CreditProductHoldActivity's annotated view fields to the views of its layout and clears
 * them again. bind looks up each id in the source through the finder and casts the found view to
 * the field's declared type, while unbind sets the same seventeen fields to null. The two methods
 * must stay in step whenever a bound field is added to or removed from the activity.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

/**
 * The type bound on T lets this binder serve CreditProductHoldActivity and any subclass of it,
 * with fields written straight onto the target.
 */
public class CreditProductHoldActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.home.CreditProductHoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it has been
    // cast and stored.
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // castView infers the target type from the field being assigned, so a layout view of the wrong
    // class fails here rather than later in the activity.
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
    // The field named list receives the view with id list; it is cast to whatever list view type
    // the activity declares.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.operate, "field 'operate'");
    target.operate = finder.castView(view, R.id.operate, "field 'operate'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views after unbinding; any field
    // read after this point is null.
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
    target.operate = null;
    target.loading_layout = null;
  }
}
