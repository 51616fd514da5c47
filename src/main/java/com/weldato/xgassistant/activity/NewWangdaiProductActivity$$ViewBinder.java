/*
 * Connects the activity's annotated view fields to the inflated layout and wires three click
 * handlers, in the form Butter Knife uses for a generated ViewBinder. bind looks up each id on
 * source through the finder, casts the view to the field's declared type and assigns it to target.
 * unbind later clears the same fields so the target no longer refers to the views.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

/**
 * T is bounded to NewWangdaiProductActivity so the binder can assign its package-visible fields
 * and call its package-visible click methods directly.
 */
public class NewWangdaiProductActivity$$ViewBinder<T extends NewWangdaiProductActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail
     * with an exception that quotes the description string, rather than leaving a field null. The
     * single local view is reused for each id, so each setOnClickListener call attaches to the
     * view found just before it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView infers its target type from the field being assigned, so changing a field's
        // declared type in the activity changes the cast here too.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvCreditSeries, "field 'tvCreditSeries'");
        target.tvCreditSeries = finder.castView(view, R.id.tvCreditSeries, "field 'tvCreditSeries'");
        view = finder.findRequiredView(source, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
        target.tvPurchaseAmount = finder.castView(view, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
        view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
        target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
        view = finder.findRequiredView(source, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
        target.tvEstablishmentDate = finder.castView(view, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
        // The description names both the field and the click method, so a missing view is reported
        // against both bindings.
        view = finder.findRequiredView(source, R.id.rvEstablishmentDate, "field 'rvEstablishmentDate' and method 'EstablishmentDate'");
        target.rvEstablishmentDate = finder.castView(view, R.id.rvEstablishmentDate, "field 'rvEstablishmentDate'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // rapid double tap on the date row from opening the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.EstablishmentDate();
            }
        });
        view = finder.findRequiredView(source, R.id.tvLoanLifeByMonth, "field 'tvLoanLifeByMonth'");
        target.tvLoanLifeByMonth = finder.castView(view, R.id.tvLoanLifeByMonth, "field 'tvLoanLifeByMonth'");
        view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.tvLoanLifeByDay, "field 'tvLoanLifeByDay'");
        target.tvLoanLifeByDay = finder.castView(view, R.id.tvLoanLifeByDay, "field 'tvLoanLifeByDay'");
        view = finder.findRequiredView(source, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
        target.tvInterestPaymentTypes = finder.castView(view, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
        view = finder.findRequiredView(source, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes' and method 'rvInterestPaymentTypes'");
        target.rvInterestPaymentTypes = finder.castView(view, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes'");
        // The field and the click handler share the name rvInterestPaymentTypes; the field is
        // assigned above and the listener calls the method of the same name.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rvInterestPaymentTypes();
            }
        });
        view = finder.findRequiredView(source, R.id.tvInterestManagementFee, "field 'tvInterestManagementFee'");
        target.tvInterestManagementFee = finder.castView(view, R.id.tvInterestManagementFee, "field 'tvInterestManagementFee'");
        view = finder.findRequiredView(source, R.id.tvRewardAnnualRevenueRate, "field 'tvRewardAnnualRevenueRate'");
        target.tvRewardAnnualRevenueRate = finder.castView(view, R.id.tvRewardAnnualRevenueRate, "field 'tvRewardAnnualRevenueRate'");
        view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
        target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
        view = finder.findRequiredView(source, R.id.cbSave, "field 'cbSave'");
        target.cbSave = finder.castView(view, R.id.cbSave, "field 'cbSave'");
        view = finder.findRequiredView(source, R.id.btnAddProduct, "field 'btnAddProduct' and method 'AddProduct'");
        target.btnAddProduct = finder.castView(view, R.id.btnAddProduct, "field 'btnAddProduct'");
        // The debounce on the add button helps keep a quick double tap from sending the add
        // request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.AddProduct();
            }
        });
        view = finder.findRequiredView(source, R.id.lvLoanMonth, "field 'lvLoanMonth'");
        target.lvLoanMonth = finder.castView(view, R.id.lvLoanMonth, "field 'lvLoanMonth'");
        view = finder.findRequiredView(source, R.id.lvLoanDay, "field 'lvLoanDay'");
        target.lvLoanDay = finder.castView(view, R.id.lvLoanDay, "field 'lvLoanDay'");
        view = finder.findRequiredView(source, R.id.tvInvestAmountResult, "field 'tvInvestAmountResult'");
        target.tvInvestAmountResult = finder.castView(view, R.id.tvInvestAmountResult, "field 'tvInvestAmountResult'");
        view = finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
        target.tvExpireDate = finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
    }

    /**
     * Clears each of the 20 fields assigned in bind. The click listeners stay attached to the
     * views themselves; only the activity's references are dropped.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvCreditSeries = null;
        target.tvPurchaseAmount = null;
        target.tvAnnualRevenueRate = null;
        target.tvEstablishmentDate = null;
        target.rvEstablishmentDate = null;
        target.tvLoanLifeByMonth = null;
        target.tvMonth = null;
        target.tvLoanLifeByDay = null;
        target.tvInterestPaymentTypes = null;
        target.rvInterestPaymentTypes = null;
        target.tvInterestManagementFee = null;
        target.tvRewardAnnualRevenueRate = null;
        target.tvMemo = null;
        target.cbSave = null;
        target.btnAddProduct = null;
        target.lvLoanMonth = null;
        target.lvLoanDay = null;
        target.tvInvestAmountResult = null;
        target.tvExpireDate = null;
    }
}
