/*
 * Connects each view field of an EditCreditProductActivity to its view in the layout, and routes
 * clicks on four views to the activity's handler methods. bind runs once with a Finder and a
 * source to search. For every entry it finds the required view, casts it to the field's type and
 * stores it on the target. unbind later sets the same nineteen fields back to null. The cancel
 * button is wired for clicks only, so it has no field and nothing to clear in unbind.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class EditCreditProductActivity$$ViewBinder<T extends EditCreditProductActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for each lookup. A setOnClickListener call attaches to
     * whatever view the variable holds at that moment, so each listener must stay directly after
     * its own lookup and cast.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted description when the id is absent
        // from source, so binding stops there. castView does the same when the view is not of the
        // field's type.
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvCreditSeries, "field 'tvCreditSeries'");
        target.tvCreditSeries = (TextView) finder.castView(view, R.id.tvCreditSeries, "field 'tvCreditSeries'");
        view = (View) finder.findRequiredView(source, R.id.etPurchaseAmount, "field 'etPurchaseAmount'");
        target.etPurchaseAmount = (EditText) finder.castView(view, R.id.etPurchaseAmount, "field 'etPurchaseAmount'");
        view = (View) finder.findRequiredView(source, R.id.etAnnualRevenueRate, "field 'etAnnualRevenueRate'");
        target.etAnnualRevenueRate = (EditText) finder.castView(view, R.id.etAnnualRevenueRate, "field 'etAnnualRevenueRate'");
        view = (View) finder.findRequiredView(source, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
        target.tvEstablishmentDate = (TextView) finder.castView(view, R.id.tvEstablishmentDate, "field 'tvEstablishmentDate'");
        view = (View) finder.findRequiredView(source, R.id.rvEstablishmentDate, "field 'rvEstablishmentDate' and method 'EstablishmentDate'");
        target.rvEstablishmentDate = (RelativeLayout) finder.castView(view, R.id.rvEstablishmentDate, "field 'rvEstablishmentDate'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a fast double tap on the row runs EstablishmentDate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.EstablishmentDate();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.etLoanLifeByMonth, "field 'etLoanLifeByMonth'");
        target.etLoanLifeByMonth = (EditText) finder.castView(view, R.id.etLoanLifeByMonth, "field 'etLoanLifeByMonth'");
        view = (View) finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
        target.tvMonth = (TextView) finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
        view = (View) finder.findRequiredView(source, R.id.etLoanLifeByDay, "field 'etLoanLifeByDay'");
        target.etLoanLifeByDay = (EditText) finder.castView(view, R.id.etLoanLifeByDay, "field 'etLoanLifeByDay'");
        view = (View) finder.findRequiredView(source, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
        target.tvInterestPaymentTypes = (TextView) finder.castView(view, R.id.tvInterestPaymentTypes, "field 'tvInterestPaymentTypes'");
        view = (View) finder.findRequiredView(source, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes' and method 'rvInterestPaymentTypes'");
        target.rvInterestPaymentTypes = (RelativeLayout) finder.castView(view, R.id.rvInterestPaymentTypes, "field 'rvInterestPaymentTypes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.rvInterestPaymentTypes();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.etInterestManagementFee, "field 'etInterestManagementFee'");
        target.etInterestManagementFee = (EditText) finder.castView(view, R.id.etInterestManagementFee, "field 'etInterestManagementFee'");
        view = (View) finder.findRequiredView(source, R.id.etRewardAnnualRevenueRate, "field 'etRewardAnnualRevenueRate'");
        target.etRewardAnnualRevenueRate = (EditText) finder.castView(view, R.id.etRewardAnnualRevenueRate, "field 'etRewardAnnualRevenueRate'");
        view = (View) finder.findRequiredView(source, R.id.etMemo, "field 'etMemo'");
        target.etMemo = (EditText) finder.castView(view, R.id.etMemo, "field 'etMemo'");
        view = (View) finder.findRequiredView(source, R.id.lvLoanMonth, "field 'lvLoanMonth'");
        target.lvLoanMonth = (LinearLayout) finder.castView(view, R.id.lvLoanMonth, "field 'lvLoanMonth'");
        view = (View) finder.findRequiredView(source, R.id.lvLoanDay, "field 'lvLoanDay'");
        target.lvLoanDay = (LinearLayout) finder.castView(view, R.id.lvLoanDay, "field 'lvLoanDay'");
        // The same view is both the btnAddProduct field and the trigger for AddProduct, which
        // validates and submits the edited product.
        view = (View) finder.findRequiredView(source, R.id.btnAddProduct, "field 'btnAddProduct' and method 'AddProduct'");
        target.btnAddProduct = (Button) finder.castView(view, R.id.btnAddProduct, "field 'btnAddProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.AddProduct();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvInvestAmountResult, "field 'tvInvestAmountResult'");
        target.tvInvestAmountResult = (TextView) finder.castView(view, R.id.tvInvestAmountResult, "field 'tvInvestAmountResult'");
        view = (View) finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
        target.tvExpireDate = (TextView) finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
        // btnCancel is looked up only to receive a click listener; the view is not kept on the
        // target.
        view = (View) finder.findRequiredView(source, R.id.btnCancel, "method 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.btnCancel();
            }
        });
    }

    /**
     * Clears exactly the nineteen fields that bind assigned. It touches only the target's fields,
     * not the views themselves.
     */
    public void unbind(T target) {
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
        target.lvLoanMonth = null;
        target.lvLoanDay = null;
        target.btnAddProduct = null;
        target.tvInvestAmountResult = null;
        target.tvExpireDate = null;
    }
}
