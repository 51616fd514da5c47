/*
 * Binds the profit calculator screen's views and click handlers to a CalculateProfitActivity
 * target, in ButterKnife's view-binder form. bind looks up each view by resource id in source,
 * casts it into the matching target field, and attaches debounced click listeners to the
 * payment-type row and the start-date row. unbind nulls the same view fields so the target stops
 * holding them. bind must run after the layout is set, because every lookup is a required one.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

/**
 * The type is generic over T so one binder serves CalculateProfitActivity or a subclass. It writes
 * the activity's package-visible fields and calls its methods directly, which is possible because
 * it sits in the same package.
 */
public class CalculateProfitActivity$$ViewBinder<T extends CalculateProfitActivity> implements ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field or method, which ButterKnife puts in the
   * error it raises when the id is missing from source. A layout lacking any of these ids
   * therefore fails here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
    target.tvInterestPaymentTypes = finder.castView(view, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
    view = finder.findRequiredView(source, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
    target.tvEstablishmentDate = finder.castView(view, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
    view = finder.findRequiredView(source, R.id.edtPurchaseAmount, "field 'edtPurchaseAmount'");
    target.edtPurchaseAmount = finder.castView(view, R.id.edtPurchaseAmount, "field 'edtPurchaseAmount'");
    view = finder.findRequiredView(source, R.id.edtAnnualRevenueRate, "field 'edtAnnualRevenueRate'");
    target.edtAnnualRevenueRate = finder.castView(view, R.id.edtAnnualRevenueRate, "field 'edtAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.edtLoanLifeByMonth, "field 'edtLoanLifeByMonth'");
    target.edtLoanLifeByMonth = finder.castView(view, R.id.edtLoanLifeByMonth, "field 'edtLoanLifeByMonth'");
    view = finder.findRequiredView(source, R.id.edtLoanLifeByDay, "field 'edtLoanLifeByDay'");
    target.edtLoanLifeByDay = finder.castView(view, R.id.edtLoanLifeByDay, "field 'edtLoanLifeByDay'");
    view = finder.findRequiredView(source, R.id.edtInterestManagementFee, "field 'edtInterestManagementFee'");
    target.edtInterestManagementFee = finder.castView(view, R.id.edtInterestManagementFee, "field 'edtInterestManagementFee'");
    // This view both fills a field and takes a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes' and method 'showInterestPaymentTypes'");
    target.rvInterestPaymentTypes = finder.castView(view, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes'");
    // The debouncing listener drops clicks that arrive before the previous one is handled, so a
    // quick double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInterestPaymentTypes();
      }
    });
    view = finder.findRequiredView(source, R.id.lvLoanMonth, "field 'lvLoanMonth'");
    target.lvLoanMonth = finder.castView(view, R.id.lvLoanMonth, "field 'lvLoanMonth'");
    view = finder.findRequiredView(source, R.id.lvLoanDay, "field 'lvLoanDay'");
    target.lvLoanDay = finder.castView(view, R.id.lvLoanDay, "field 'lvLoanDay'");
    // rvEstablishmentDate gets only a click handler and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rvEstablishmentDate, "method 'DatePicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DatePicker();
      }
    });
  }

  /**
   * Clears the twelve fields set in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMonth = null;
    target.tvInterestPaymentTypes = null;
    target.tvEstablishmentDate = null;
    target.edtPurchaseAmount = null;
    target.edtAnnualRevenueRate = null;
    target.edtLoanLifeByMonth = null;
    target.edtLoanLifeByDay = null;
    target.edtInterestManagementFee = null;
    target.rvInterestPaymentTypes = null;
    target.lvLoanMonth = null;
    target.lvLoanDay = null;
  }
}
