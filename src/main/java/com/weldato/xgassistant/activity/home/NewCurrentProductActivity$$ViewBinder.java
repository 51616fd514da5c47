/*
 * Binds the add-product screen's layout views to the activity's fields and attaches click handlers
 * for the two selector rows and the add button. bind resolves each view inside source, so it only
 * works once the layout is inflated. unbind clears the view fields afterwards. Every lookup uses
 * findRequiredView, so a layout missing any of these ids makes bind fail immediately rather than
 * leaving a null field.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class NewCurrentProductActivity$$ViewBinder<T extends NewCurrentProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error raised when the id is absent from the
        // layout, naming the field that could not be bound.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvPlatformName, "field 'tvPlatformName'");
        target.tvPlatformName = finder.castView(view, R.id.tvPlatformName, "field 'tvPlatformName'");
        view = finder.findRequiredView(source, R.id.tvCreditCurrentProductName, "field 'tvCreditCurrentProductName'");
        target.tvCreditCurrentProductName = finder.castView(view, R.id.tvCreditCurrentProductName, "field 'tvCreditCurrentProductName'");
        view = finder.findRequiredView(source, R.id.tvDisplayAnnualRevenueRate, "field 'tvDisplayAnnualRevenueRate'");
        target.tvDisplayAnnualRevenueRate = finder.castView(view, R.id.tvDisplayAnnualRevenueRate, "field 'tvDisplayAnnualRevenueRate'");
        view = finder.findRequiredView(source, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
        target.tvPurchaseAmount = finder.castView(view, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
        view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
        target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
        // This row is both stored in a field and made clickable. The debouncing listener drops
        // rapid repeat taps, so one tap opens the product popup only once.
        view = finder.findRequiredView(source, R.id.lvCreditCurrentProductName, "field 'lvCreditCurrentProductName' and method 'setSelectedProductId'");
        target.lvCreditCurrentProductName = finder.castView(view, R.id.lvCreditCurrentProductName, "field 'lvCreditCurrentProductName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelectedProductId();
            }
        });
        view = finder.findRequiredView(source, R.id.lvPlatformName, "field 'lvPlatformName' and method 'setSelectedPlatformId'");
        target.lvPlatformName = finder.castView(view, R.id.lvPlatformName, "field 'lvPlatformName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelectedPlatformId();
            }
        });
        // The add button gets only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.btnAddProduct, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view references are dropped. The click listeners stay attached to the views,
        // and they still hold target.
        target.tvTitle = null;
        target.tvPlatformName = null;
        target.tvCreditCurrentProductName = null;
        target.tvDisplayAnnualRevenueRate = null;
        target.tvPurchaseAmount = null;
        target.tvMemo = null;
        target.lvCreditCurrentProductName = null;
        target.lvPlatformName = null;
    }
}
