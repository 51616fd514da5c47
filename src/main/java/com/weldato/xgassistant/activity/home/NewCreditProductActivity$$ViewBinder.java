/*
 * Connects NewCreditProductActivity's view fields and click handlers to the views in its inflated
 * layout, in ButterKnife's ViewBinder form. bind finds each view by its R.id with findRequiredView
 * and casts it into the matching field on the target. It also wires three views to target methods
 * through DebouncingOnClickListener, and unbind clears the fields again. Every lookup is required,
 * so an id absent from the layout makes ButterKnife raise an error instead of leaving a null
 * field.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.smoothcheckbox.SmoothCheckBox;

public class NewCreditProductActivity$$ViewBinder<T extends NewCreditProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each lookup. The string passed with each id only names the
   * field or method in the error message when that view cannot be found. Each cast must match the
   * type declared on the activity's field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCreditSeries, "field 'tvCreditSeries'");
    target.tvCreditSeries = finder.castView(view, R.id.tvCreditSeries, "field 'tvCreditSeries'");
    view = finder.findRequiredView(source, R.id.etPurchaseAmount, "field 'etPurchaseAmount'");
    target.etPurchaseAmount = finder.castView(view, R.id.etPurchaseAmount, "field 'etPurchaseAmount'");
    view = finder.findRequiredView(source, R.id.etAnnualRevenueRate, "field 'etAnnualRevenueRate'");
    target.etAnnualRevenueRate = finder.castView(view, R.id.etAnnualRevenueRate, "field 'etAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
    target.tvEstablishmentDate = finder.castView(view, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
    // This row is both stored as a field and made clickable, so it is looked up once and used for
    // both. The debouncing listener ignores a second click that arrives right after the first, so
    // the date picker is not opened twice.
    view = finder.findRequiredView(source, R.id.rvEstablishmentDate, "field 'rvEstablishmentDate' and method 'EstablishmentDate'");
    target.rvEstablishmentDate = finder.castView(view, R.id.rvEstablishmentDate, "field 'rvEstablishmentDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.EstablishmentDate();
      }
    });
    view = finder.findRequiredView(source, R.id.etLoanLifeByMonth, "field 'etLoanLifeByMonth'");
    target.etLoanLifeByMonth = finder.castView(view, R.id.etLoanLifeByMonth, "field 'etLoanLifeByMonth'");
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.etLoanLifeByDay, "field 'etLoanLifeByDay'");
    target.etLoanLifeByDay = finder.castView(view, R.id.etLoanLifeByDay, "field 'etLoanLifeByDay'");
    view = finder.findRequiredView(source, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
    target.tvInterestPaymentTypes = finder.castView(view, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
    // Same pattern for the interest-payment row, whose click opens the payment-type popup through
    // the target method of the same name.
    view = finder.findRequiredView(source, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes' and method 'rvInterestPaymentTypes'");
    target.rvInterestPaymentTypes = finder.castView(view, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rvInterestPaymentTypes();
      }
    });
    view = finder.findRequiredView(source, R.id.etInterestManagementFee, "field 'etInterestManagementFee'");
    target.etInterestManagementFee = finder.castView(view, R.id.etInterestManagementFee, "field 'etInterestManagementFee'");
    view = finder.findRequiredView(source, R.id.etRewardAnnualRevenueRate, "field 'etRewardAnnualRevenueRate'");
    target.etRewardAnnualRevenueRate = finder.castView(view, R.id.etRewardAnnualRevenueRate, "field 'etRewardAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.etMemo, "field 'etMemo'");
    target.etMemo = finder.castView(view, R.id.etMemo, "field 'etMemo'");
    view = finder.findRequiredView(source, R.id.smoothCheckBox, "field 'smoothCheckBox'");
    target.smoothCheckBox = finder.castView(view, R.id.smoothCheckBox, "field 'smoothCheckBox'");
    view = finder.findRequiredView(source, R.id.lvLoanMonth, "field 'lvLoanMonth'");
    target.lvLoanMonth = finder.castView(view, R.id.lvLoanMonth, "field 'lvLoanMonth'");
    view = finder.findRequiredView(source, R.id.lvLoanDay, "field 'lvLoanDay'");
    target.lvLoanDay = finder.castView(view, R.id.lvLoanDay, "field 'lvLoanDay'");
    view = finder.findRequiredView(source, R.id.tvInvestAmountResult, "field 'tvInvestAmountResult'");
    target.tvInvestAmountResult = finder.castView(view, R.id.tvInvestAmountResult, "field 'tvInvestAmountResult'");
    view = finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
    target.tvExpireDate = finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
    // The add button has no field on the activity, so its view is looked up only to attach the
    // click handler, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnAddProduct, "method 'AddProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.AddProduct();
      }
    });
  }

  /**
   * Nulls every field assigned in bind so the activity stops holding the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCreditSeries = null;
    target.etPurchaseAmount = null;
    target.etAnnualRevenueRate = null;
    target.tvEstablishmentDate = null;
    target.rvEstablishmentDate = null;
    target.etLoanLifeByMonth = null;
    target.tvMonth = null;
    target.etLoanLifeByDay = null;
    target.tvInterestPaymentTypes = null;
    target.rvInterestPaymentTypes = null;
    target.etInterestManagementFee = null;
    target.etRewardAnnualRevenueRate = null;
    target.etMemo = null;
    target.smoothCheckBox = null;
    target.lvLoanMonth = null;
    target.lvLoanDay = null;
    target.tvInvestAmountResult = null;
    target.tvExpireDate = null;
  }
}
