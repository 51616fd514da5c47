/*
 * Connects a MakeGroupActivity's views to its fields and later clears them. bind looks up each id
 * in the source, casts it when the field is a specific widget type, and stores it in the target's
 * field. It also hooks the btnMakeGroup button to the target's MakeGroup method. unbind nulls the
 * same eleven fields but leaves the button's click listener in place.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class MakeGroupActivity$$ViewBinder<T extends MakeGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description text in its error when the id is absent from the
    // source, so a layout without any of these ids fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.point1, "field 'point1'");
    // The four point fields are plain View, so the found view is stored without a cast.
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
    view = finder.findRequiredView(source, R.id.btnMakeGroup, "method 'MakeGroup'");
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // does not start two MakeGroup requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.MakeGroup();
      }
    });
  }

  /**
   * Only the fields are cleared; the button keeps its listener, which still holds the target.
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
