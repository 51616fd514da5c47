/*
 * Looks up the five views of the consumption result screen through the Butter Knife finder and
 * stores them in the activity's package-private fields. Each lookup uses findRequiredView, so a
 * layout without one of these ids makes bind throw with the given field description instead of
 * leaving a field null. unbind clears the same fields again.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class ConsumptionResultActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.ConsumptionResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvSaveMoney, "field 'tvSaveMoney'");
    target.tvSaveMoney = finder.castView(view, R.id.tvSaveMoney, "field 'tvSaveMoney'");
    view = finder.findRequiredView(source, R.id.btnRate, "field 'btnRate'");
    target.btnRate = finder.castView(view, R.id.btnRate, "field 'btnRate'");
  }

  /**
   * Nulls the same five fields bind assigned, so the activity holds no view references after
   * unbinding. Adding a field to bind means adding it here too.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTotalMoney = null;
    target.tvPrice = null;
    target.tvSaveMoney = null;
    target.btnRate = null;
  }
}
