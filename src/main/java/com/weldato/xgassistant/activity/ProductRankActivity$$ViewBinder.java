/*
 * Binds ProductRankActivity's title, operate button, two tab radio buttons, their two underline
 * views and the ViewPager to the activity's fields. It also routes clicks on the operate button
 * and on each radio button to the activity's handlers. Every view is required, so bind must run
 * after the rank layout is set. unbind clears the seven fields, and the click listeners stay on
 * the views.
 */
package com.weldato.xgassistant.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class ProductRankActivity$$ViewBinder<T extends ProductRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The same view serves as both the operate field and the click target, which is why one lookup
    // feeds both the cast and the listener. The debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.operate, "field 'operate' and method 'setReChose'");
    target.operate = finder.castView(view, R.id.operate, "field 'operate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setReChose();
      }
    });
    view = finder.findRequiredView(source, R.id.rdoBtnProductProfit, "field 'rdoBtnProductProfit' and method 'setRdoBtnProductProfit'");
    target.rdoBtnProductProfit = finder.castView(view, R.id.rdoBtnProductProfit, "field 'rdoBtnProductProfit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setRdoBtnProductProfit();
      }
    });
    view = finder.findRequiredView(source, R.id.vProductProfitLine, "field 'vProductProfitLine'");
    // No cast is needed here because the underline field is declared as a plain View.
    target.vProductProfitLine = view;
    view = finder.findRequiredView(source, R.id.rdoBtnProductTime, "field 'rdoBtnProductTime' and method 'setRdoBtnProductTime'");
    target.rdoBtnProductTime = finder.castView(view, R.id.rdoBtnProductTime, "field 'rdoBtnProductTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setRdoBtnProductTime();
      }
    });
    view = finder.findRequiredView(source, R.id.vProductTimeLine, "field 'vProductTimeLine'");
    target.vProductTimeLine = view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  /**
   * Only the fields are nulled, and the listeners attached in bind are left in place.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.operate = null;
    target.rdoBtnProductProfit = null;
    target.vProductProfitLine = null;
    target.rdoBtnProductTime = null;
    target.vProductTimeLine = null;
    target.mViewPager = null;
  }
}
