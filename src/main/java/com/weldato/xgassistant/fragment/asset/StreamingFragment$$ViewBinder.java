/*
 * Binds the StreamingFragment layout's views to the fragment's fields and connects its two arrow
 * buttons to the fragment's step methods. bind looks up each id in the source, casts the view to
 * the field's type and stores it on the target. Clicks on btnLeft and btnRight are routed to
 * setBtnLeft and setBtnRight through debouncing listeners. unbind clears the five view fields so
 * the target stops referencing them.
 */
package com.weldato.xgassistant.fragment.asset;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class StreamingFragment$$ViewBinder<T extends com.weldato.xgassistant.fragment.asset.StreamingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.lvChart, "field 'lvChart'");
    target.lvChart = finder.castView(view, R.id.lvChart, "field 'lvChart'");
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.pieChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.tvChart_foot_info_name, "field 'tvChartFootInfoName'");
    target.tvChartFootInfoName = finder.castView(view, R.id.tvChart_foot_info_name, "field 'tvChartFootInfoName'");
    view = finder.findRequiredView(source, R.id.tvChart_foot_info, "field 'tvChartFootInfo'");
    target.tvChartFootInfo = finder.castView(view, R.id.tvChart_foot_info, "field 'tvChartFootInfo'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.btnLeft, "method 'setBtnLeft'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one quick double tap moves the selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setBtnLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRight, "method 'setBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setBtnRight();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners remain attached to the button
    // views.
    target.lvChart = null;
    target.mChart = null;
    target.tvChartFootInfoName = null;
    target.tvChartFootInfo = null;
    target.loading_layout = null;
  }
}
