/*
 * Copies the calculator screen's title and four input fields from a layout source into the
 * activity's fields, and unbind clears them again. No click handlers are attached here.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class InstallmentActivity$$ViewBinder<T extends InstallmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required and is cast to its field type: TextView for the title and EditText for
   * the four inputs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtAnnualRevenueRate, "field 'edtAnnualRevenueRate'");
    target.edtAnnualRevenueRate = finder.castView(view, R.id.edtAnnualRevenueRate, "field 'edtAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.edtFee, "field 'edtFee'");
    target.edtFee = finder.castView(view, R.id.edtFee, "field 'edtFee'");
    view = finder.findRequiredView(source, R.id.edtMonth, "field 'edtMonth'");
    target.edtMonth = finder.castView(view, R.id.edtMonth, "field 'edtMonth'");
    view = finder.findRequiredView(source, R.id.edtPrice, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edtPrice, "field 'edtPrice'");
  }

  /**
   * Clears the five fields set by bind, so the activity holds no view references after teardown.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.edtAnnualRevenueRate = null;
    target.edtFee = null;
    target.edtMonth = null;
    target.edtPrice = null;
  }
}
