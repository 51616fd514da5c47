/*
 * Binds the product-entry activity's views and click handlers for ButterKnife. `bind` looks up
 * each view in `source` through the finder, casts it into the target's fields, and attaches click
 * listeners that call the activity's platform, product and submit handlers. `unbind` clears only
 * the view fields. It has to run before the activity reads any bound field.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

/**
 * The type parameter lets subclasses of the activity reuse this binder, since it only touches the
 * activity's package-visible fields and public handlers.
 */
public class NewWangDaiHuoQiProductActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.NewWangDaiHuoQiProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with an exception naming the field in the description string if the
    // layout lacks the id, so a layout change surfaces at bind time instead of as a later null.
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
    // This one view is both stored in a field and wired to a click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.lvCreditCurrentProductName, "field 'lvCreditCurrentProductName' and method 'setSelectedProductId'");
    target.lvCreditCurrentProductName = finder.castView(view, R.id.lvCreditCurrentProductName, "field 'lvCreditCurrentProductName'");
    // `DebouncingOnClickListener` swallows rapid repeat taps, so a double tap opens one popup
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSelectedProductId();
      }
    });
    // The platform row and the add button are only looked up for their listeners and are never
    // stored.
    view = finder.findRequiredView(source, R.id.lvPlatformName, "method 'setSelectedPlatformId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSelectedPlatformId();
      }
    });
    // Debouncing here also keeps a fast double tap on the add button from sending two add
    // requests.
    view = finder.findRequiredView(source, R.id.btnAddProduct, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the stored fields are nulled; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPlatformName = null;
    target.tvCreditCurrentProductName = null;
    target.tvDisplayAnnualRevenueRate = null;
    target.tvPurchaseAmount = null;
    target.tvMemo = null;
    target.lvCreditCurrentProductName = null;
  }
}
