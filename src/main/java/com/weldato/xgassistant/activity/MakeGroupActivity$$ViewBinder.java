/*
 * Binds the make-group screen's views to the activity's fields, looking up each view by its layout
 * id in the given source. Every lookup is required, so a layout that lacks any of these ids fails
 * at bind time rather than later. The make-group button gets a click listener that calls the
 * activity's MakeGroup(). unbind later clears the fields that bind set.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class MakeGroupActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.MakeGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // converts the found view to the declared field type.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.point1, "field 'point1'");
    // The four point markers are plain View fields, so they are assigned without a cast.
    target.point1 = view;
    view = finder.findRequiredView(source, R.id.point2, "field 'point2'");
    target.point2 = view;
    view = finder.findRequiredView(source, R.id.point3, "field 'point3'");
    target.point3 = view;
    view = finder.findRequiredView(source, R.id.point4, "field 'point4'");
    target.point4 = view;
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
    target.tvPurchaseAmount = finder.castView(view, R.id.tvPurchaseAmount, "field 'tvPurchaseAmount'");
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tvCost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tvCost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tvRate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tvResult, "field 'tvResult'");
    // The button is not stored in a field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.btnMakeGroup, "method 'MakeGroup'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives while the previous one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.MakeGroup();
      }
    });
  }

  /**
   * Nulls the same eleven fields that bind assigned; the click listener on the button is left in
   * place.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.point4 = null;
    target.seekbar = null;
    target.tvPurchaseAmount = null;
    target.tvMonth = null;
    target.tvCost = null;
    target.tvRate = null;
    target.tvResult = null;
  }
}
