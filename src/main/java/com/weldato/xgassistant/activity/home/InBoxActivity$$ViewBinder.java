/*
 * Connects an InBoxActivity to the views of its layout. bind looks up each view by id, stores it
 * in the matching field, and hooks the three tab buttons to their click methods. unbind clears
 * those field references again. All lookups go through the ButterKnife Finder, so the same code
 * works for whatever source object the Finder is given. bind must run before the activity reads
 * any of these fields, and after unbind every one of them is null.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class InBoxActivity$$ViewBinder<T extends InBoxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails, citing the quoted description, when the id is absent from source.
   * A layout missing any of these eight ids therefore stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rdoBtnUnconfirmed, "field 'rdoBtnUnconfirmed' and method 'setRdoBtnUnconfirmed'");
    target.rdoBtnUnconfirmed = finder.castView(view, R.id.rdoBtnUnconfirmed, "field 'rdoBtnUnconfirmed'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a rapid double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRdoBtnUnconfirmed();
      }
    });
    view = finder.findRequiredView(source, R.id.vUnconfirmedLine, "field 'vUnconfirmedLine'");
    // The underline is stored as a plain View, so it needs no cast.
    target.vUnconfirmedLine = view;
    view = finder.findRequiredView(source, R.id.rdoBtnRecovered, "field 'rdoBtnRecovered' and method 'setRdoBtnRecovered'");
    target.rdoBtnRecovered = finder.castView(view, R.id.rdoBtnRecovered, "field 'rdoBtnRecovered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRdoBtnRecovered();
      }
    });
    view = finder.findRequiredView(source, R.id.vRecoveredLine, "field 'vRecoveredLine'");
    target.vRecoveredLine = view;
    view = finder.findRequiredView(source, R.id.rdoBtnOverdue, "field 'rdoBtnOverdue' and method 'setRdoBtnOverdue'");
    target.rdoBtnOverdue = finder.castView(view, R.id.rdoBtnOverdue, "field 'rdoBtnOverdue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRdoBtnOverdue();
      }
    });
    view = finder.findRequiredView(source, R.id.vOverdueLine, "field 'vOverdueLine'");
    target.vOverdueLine = view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  /**
   * Only the fields are cleared here; the click listeners set on the views in bind are left in
   * place.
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
