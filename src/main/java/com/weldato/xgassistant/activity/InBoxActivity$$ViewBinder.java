/*
 * Copies the inbox screen's views from a layout source into the activity's fields, casting each to
 * its field type. It also attaches a click listener to each of the three tab buttons that calls
 * the matching tab method on the activity. unbind clears the same eight fields again. The
 * description strings name the field and method involved, so a missing id in the layout can be
 * traced back to the field that needed it.
 */
package com.weldato.xgassistant.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class InBoxActivity$$ViewBinder<T extends InBoxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up views in the fixed order tvTitle, three tab button and underline pairs, then the
   * pager, and stores each one on the target. Each tab button is assigned to its field before its
   * listener is set, because the listener reads the same view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rdoBtnUnconfirmed, "field 'rdoBtnUnconfirmed' and method 'setRdoBtnUnconfirmed'");
    target.rdoBtnUnconfirmed = finder.castView(view, R.id.rdoBtnUnconfirmed, "field 'rdoBtnUnconfirmed'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap runs setRdoBtnUnconfirmed only once. InBoxActivity.setViewStatus triggers this listener
    // through performClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setRdoBtnUnconfirmed();
      }
    });
    // Underline views stay plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.vUnconfirmedLine, "field 'vUnconfirmedLine'");
    target.vUnconfirmedLine = view;
    view = finder.findRequiredView(source, R.id.rdoBtnRecovered, "field 'rdoBtnRecovered' and method 'setRdoBtnRecovered'");
    target.rdoBtnRecovered = finder.castView(view, R.id.rdoBtnRecovered, "field 'rdoBtnRecovered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setRdoBtnRecovered();
      }
    });
    view = finder.findRequiredView(source, R.id.vRecoveredLine, "field 'vRecoveredLine'");
    target.vRecoveredLine = view;
    view = finder.findRequiredView(source, R.id.rdoBtnOverdue, "field 'rdoBtnOverdue' and method 'setRdoBtnOverdue'");
    target.rdoBtnOverdue = finder.castView(view, R.id.rdoBtnOverdue, "field 'rdoBtnOverdue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setRdoBtnOverdue();
      }
    });
    view = finder.findRequiredView(source, R.id.vOverdueLine, "field 'vOverdueLine'");
    target.vOverdueLine = view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  /**
   * Nulls every field that bind assigned, so the activity keeps no view references once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rdoBtnUnconfirmed = null;
    target.vUnconfirmedLine = null;
    target.rdoBtnRecovered = null;
    target.vRecoveredLine = null;
    target.rdoBtnOverdue = null;
    target.vOverdueLine = null;
    target.mViewPager = null;
  }
}
