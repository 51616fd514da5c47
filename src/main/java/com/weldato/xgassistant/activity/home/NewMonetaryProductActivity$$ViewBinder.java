/*
 * Connects NewMonetaryProductActivity to its layout: bind looks up each view by resource id,
 * stores the text and container views in the activity's fields, and attaches click handlers that
 * call setSelectedProductId, setSelectedPlatformId and submit. The activity's layout must already
 * be set before bind runs, because each lookup is required. unbind clears the same seven fields so
 * the activity no longer holds those views.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class NewMonetaryProductActivity$$ViewBinder<T extends NewMonetaryProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // absent, so a layout lacking any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPlatformId, "field 'tvPlatformId'");
    target.tvPlatformId = finder.castView(view, R.id.tvPlatformId, "field 'tvPlatformId'");
    view = finder.findRequiredView(source, R.id.tvProductId, "field 'tvProductId'");
    target.tvProductId = finder.castView(view, R.id.tvProductId, "field 'tvProductId'");
    view = finder.findRequiredView(source, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
    target.tvPurchaseAmount = finder.castView(view, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.lvProductId, "field 'lvProductId' and method 'setSelectedProductId'");
    target.lvProductId = finder.castView(view, R.id.lvProductId, "field 'lvProductId'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setSelectedProductId();
      }
    });
    view = finder.findRequiredView(source, R.id.lvPlatformId, "field 'lvPlatformId' and method 'setSelectedPlatformId'");
    target.lvPlatformId = finder.castView(view, R.id.lvPlatformId, "field 'lvPlatformId'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setSelectedPlatformId();
      }
    });
    // The add button gets only a click handler and no field, which is why unbind has nothing of
    // its own to clear.
    view = finder.findRequiredView(source, R.id.btnAddProduct, "method 'submit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPlatformId = null;
    target.tvProductId = null;
    target.tvPurchaseAmount = null;
    target.tvMemo = null;
    target.lvProductId = null;
    target.lvPlatformId = null;
  }
}
