/*
 * Wires the result screen's title, six result text views and the rate button into an
 * InstallmentResultActivity through ButterKnife. bind looks up each view by id in the given source
 * and casts it into the matching field, and unbind sets all eight fields back to null.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class InstallmentResultActivity$$ViewBinder<T extends InstallmentResultActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout set by the activity.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvProfitByMonth, "field 'tvProfitByMonth'");
    target.tvProfitByMonth = finder.castView(view, R.id.tvProfitByMonth, "field 'tvProfitByMonth'");
    view = finder.findRequiredView(source, R.id.tvRefundByMonth, "field 'tvRefundByMonth'");
    target.tvRefundByMonth = finder.castView(view, R.id.tvRefundByMonth, "field 'tvRefundByMonth'");
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tvRefundTotal, "field 'tvRefundTotal'");
    target.tvRefundTotal = finder.castView(view, R.id.tvRefundTotal, "field 'tvRefundTotal'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvSaveMoney, "field 'tvSaveMoney'");
    target.tvSaveMoney = finder.castView(view, R.id.tvSaveMoney, "field 'tvSaveMoney'");
    // The target field is a Button, so the view with this id must be a Button, or castView fails.
    view = finder.findRequiredView(source, R.id.btnRate, "field 'btnRate'");
    target.btnRate = finder.castView(view, R.id.btnRate, "field 'btnRate'");
  }

  @Override
  public void unbind(T target) {
    // These lines must match bind field for field, so a new bound view needs an entry in both.
    target.tvTitle = null;
    target.tvProfitByMonth = null;
    target.tvRefundByMonth = null;
    target.tvSum = null;
    target.tvRefundTotal = null;
    target.tvTotalMoney = null;
    target.tvSaveMoney = null;
    target.btnRate = null;
  }
}
