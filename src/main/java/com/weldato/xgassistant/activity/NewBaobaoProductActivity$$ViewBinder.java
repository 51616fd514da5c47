/*
 * Wires NewBaobaoProductActivity's layout to its fields and click handlers. Five text views and
 * the product row are looked up by id, cast and stored. The product row, platform row and add
 * button each get a debounced listener that calls setSelectedProductId, setSelectedPlatformId or
 * submit. unbind clears only the six stored fields.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class NewBaobaoProductActivity$$ViewBinder<T extends NewBaobaoProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // One lookup serves both the lvProductId field and the click target, so the description passed
    // in names both uses.
    view = finder.findRequiredView(source, R.id.lvProductId, "field 'lvProductId' and method 'setSelectedProductId'");
    target.lvProductId = finder.castView(view, R.id.lvProductId, "field 'lvProductId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSelectedProductId();
      }
    });
    // The platform row has no field; it is looked up only to attach its listener, and
    // DebouncingOnClickListener guards that listener against repeated rapid clicks.
    view = finder.findRequiredView(source, R.id.lvPlatformId, "method 'setSelectedPlatformId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSelectedPlatformId();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAddProduct, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
  }
}
