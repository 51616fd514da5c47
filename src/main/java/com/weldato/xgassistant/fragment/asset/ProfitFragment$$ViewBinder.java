/*
 * Connects each bound field of a ProfitFragment to the view with the matching resource id inside
 * the given source, and clears those fields again. bind has to run before the fragment touches any
 * of its ten view fields. unbind sets the same ten fields back to null, so the fragment keeps no
 * references to views after teardown.
 */
package com.weldato.xgassistant.fragment.asset;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;

public class ProfitFragment$$ViewBinder<T extends ProfitFragment> implements ButterKnife.ViewBinder<T> { public ProfitFragment$$ViewBinder() { Class<Hack> hack = Hack.class; }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvChart, "field 'lvChart'");
    target.lvChart = finder.castView(view, R.id.lvChart, "field 'lvChart'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.tvOperationDate, "field 'tvOperationDate'");
    target.tvOperationDate = finder.castView(view, R.id.tvOperationDate, "field 'tvOperationDate'");
    view = finder.findRequiredView(source, R.id.tvOperationType, "field 'tvOperationType'");
    target.tvOperationType = finder.castView(view, R.id.tvOperationType, "field 'tvOperationType'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.btnLeft, "field 'butPrevious'");
    target.butPrevious = finder.castView(view, R.id.btnLeft, "field 'butPrevious'");
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.btnRight, "field 'butNext'");
    target.butNext = finder.castView(view, R.id.btnRight, "field 'butNext'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  @Override
  public void unbind(T target) {
    target.lvChart = null;
    target.chart = null;
    target.tvOperationDate = null;
    target.tvOperationType = null;
    target.tvProductName = null;
    target.butPrevious = null;
    target.tvAnnualRevenueRate = null;
    target.tvAmount = null;
    target.butNext = null;
    target.loading_layout = null;
  }
}
