/*
 * Wires the installment input screen's title and four edit fields into an InstallmentActivity
 * through ButterKnife. bind looks up each view by id in the given source and casts it into the
 * matching field, and unbind sets the same five fields back to null.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class InstallmentActivity$$ViewBinder<T extends InstallmentActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every id
    // bound here must exist in the layout that is set.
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

  @Override
  public void unbind(T target) {
    // Adding a bound field needs a line here as well as in bind.
    target.tvTitle = null;
    target.edtAnnualRevenueRate = null;
    target.edtFee = null;
    target.edtMonth = null;
    target.edtPrice = null;
  }
}
