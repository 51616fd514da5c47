/*
 * Binds a PandectFragment's five view fields to views found in a layout source, and wires its left
 * and right buttons to setBtnLeft and setBtnRight. bind looks up each required view by id and
 * casts it into its field; unbind nulls those fields again. bind must run before the fragment
 * reads any of these fields.
 */
package com.weldato.xgassistant.fragment.asset;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class PandectFragment$$ViewBinder<T extends PandectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.pieChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.tvChart_foot_info, "field 'tvChartFootInfo'");
    target.tvChartFootInfo = finder.castView(view, R.id.tvChart_foot_info, "field 'tvChartFootInfo'");
    view = finder.findRequiredView(source, R.id.tvRemainHoldingInterest, "field 'tvRemainHoldingInterest'");
    target.tvRemainHoldingInterest = finder.castView(view, R.id.tvRemainHoldingInterest, "field 'tvRemainHoldingInterest'");
    view = finder.findRequiredView(source, R.id.tvRemainHoldingCaptial, "field 'tvRemainHoldingCaptial'");
    target.tvRemainHoldingCaptial = finder.castView(view, R.id.tvRemainHoldingCaptial, "field 'tvRemainHoldingCaptial'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.btnLeft, "method 'setBtnLeft'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one tap moves the highlight only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBtnLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRight, "method 'setBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBtnRight();
      }
    });
  }

  /**
   * Only the view fields are released; the button listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mChart = null;
    target.tvChartFootInfo = null;
    target.tvRemainHoldingInterest = null;
    target.tvRemainHoldingCaptial = null;
    target.loading_layout = null;
  }
}
