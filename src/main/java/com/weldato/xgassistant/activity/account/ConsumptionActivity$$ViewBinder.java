/*
 * Binds the consumption calculator's title and three input fields to the activity. Each id is
 * looked up with findRequiredView, so bind fails if the layout lacks one. The fields must be bound
 * before setViewStatus runs, because that method attaches listeners to them. unbind nulls all four
 * fields again and leaves any listeners in place.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class ConsumptionActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.ConsumptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by castView, which casts the found View to the field's declared type,
   * EditText for the three inputs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtAnnualRevenueRate, "field 'edtAnnualRevenueRate'");
    target.edtAnnualRevenueRate = finder.castView(view, R.id.edtAnnualRevenueRate, "field 'edtAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.edtMonth, "field 'edtMonth'");
    target.edtMonth = finder.castView(view, R.id.edtMonth, "field 'edtMonth'");
    view = finder.findRequiredView(source, R.id.edtPrice, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edtPrice, "field 'edtPrice'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.edtAnnualRevenueRate = null;
    target.edtMonth = null;
    target.edtPrice = null;
  }
}
