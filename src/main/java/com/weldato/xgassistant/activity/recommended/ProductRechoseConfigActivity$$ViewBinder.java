/*
 * Connects a ProductRechoseConfigActivity to its layout. bind looks up each view by id in the
 * source, casts it to the field's type where one is declared, and stores it on the target. It also
 * attaches click listeners that call the activity's handlers. unbind clears the same fields
 * afterwards. bind has to run before the activity reads any of these fields, because they start
 * out null.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class ProductRechoseConfigActivity$$ViewBinder<T extends ProductRechoseConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, so one bind routine serves whatever source object the
   * Finder knows how to search. Views are assigned in the same order the activity declares its
   * fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The description string names
    // the field, and the method where there is one, so that failure message points at the right
    // binding.
    view = finder.findRequiredView(source, R.id.gvChose, "field 'gvChose'");
    target.gvChose = finder.castView(view, R.id.gvChose, "field 'gvChose'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.price_slider_profit, "field 'priceSliderProfit'");
    target.priceSliderProfit = finder.castView(view, R.id.price_slider_profit, "field 'priceSliderProfit'");
    view = finder.findRequiredView(source, R.id.price_slider_time, "field 'priceSliderTime'");
    target.priceSliderTime = finder.castView(view, R.id.price_slider_time, "field 'priceSliderTime'");
    view = finder.findRequiredView(source, R.id.tvPlatformCount, "field 'tvPlatformCount' and method 'showRechosePlatformAvtivity'");
    target.tvPlatformCount = finder.castView(view, R.id.tvPlatformCount, "field 'tvPlatformCount'");
    // DebouncingOnClickListener suppresses rapid repeated taps. A quick double tap on the platform
    // count therefore opens the platform screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showRechosePlatformAvtivity();
      }
    });
    view = finder.findRequiredView(source, R.id.edtProfitMin, "field 'edtProfitMin'");
    target.edtProfitMin = finder.castView(view, R.id.edtProfitMin, "field 'edtProfitMin'");
    view = finder.findRequiredView(source, R.id.edtProfitMax, "field 'edtProfitMax'");
    target.edtProfitMax = finder.castView(view, R.id.edtProfitMax, "field 'edtProfitMax'");
    // The point markers are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.point1, "field 'point1'");
    target.point1 = view;
    view = finder.findRequiredView(source, R.id.point2, "field 'point2'");
    target.point2 = view;
    view = finder.findRequiredView(source, R.id.point3, "field 'point3'");
    target.point3 = view;
    view = finder.findRequiredView(source, R.id.point4, "field 'point4'");
    target.point4 = view;
    view = finder.findRequiredView(source, R.id.edtTimeMin, "field 'edtTimeMin'");
    target.edtTimeMin = finder.castView(view, R.id.edtTimeMin, "field 'edtTimeMin'");
    view = finder.findRequiredView(source, R.id.edtTimeMax, "field 'edtTimeMax'");
    target.edtTimeMax = finder.castView(view, R.id.edtTimeMax, "field 'edtTimeMax'");
    view = finder.findRequiredView(source, R.id.point5, "field 'point5'");
    target.point5 = view;
    view = finder.findRequiredView(source, R.id.point6, "field 'point6'");
    target.point6 = view;
    view = finder.findRequiredView(source, R.id.point7, "field 'point7'");
    target.point7 = view;
    view = finder.findRequiredView(source, R.id.point8, "field 'point8'");
    target.point8 = view;
    view = finder.findRequiredView(source, R.id.smoothChoseHuoqi, "field 'smoothChoseHuoqi' and method 'setIvChoseHuoqi'");
    target.smoothChoseHuoqi = finder.castView(view, R.id.smoothChoseHuoqi, "field 'smoothChoseHuoqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setIvChoseHuoqi();
      }
    });
    // btnGo gets only a listener and has no field. That is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnGo, "method 'finishConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishConfig();
      }
    });
  }

  /**
   * unbind nulls every field that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.gvChose = null;
    target.tvTitle = null;
    target.priceSliderProfit = null;
    target.priceSliderTime = null;
    target.tvPlatformCount = null;
    target.edtProfitMin = null;
    target.edtProfitMax = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.point4 = null;
    target.edtTimeMin = null;
    target.edtTimeMax = null;
    target.point5 = null;
    target.point6 = null;
    target.point7 = null;
    target.point8 = null;
    target.smoothChoseHuoqi = null;
  }
}
