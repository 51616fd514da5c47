/*
 * Binds a CreditRecordActivity's annotated view fields to views found in a layout source, and
 * releases them later. bind looks up each id, casts the view to the field's declared type and
 * stores it. The list view also gets an item click listener that forwards every click to the
 * activity's itemClickListView. unbind nulls the same fourteen fields, so bind has to run before
 * the activity touches them.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class CreditRecordActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.CreditRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup. Each pair of lines finds one required view,
    // then casts and stores it. The description string names the field that needs the view.
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvOperate, "field 'tvOperate'");
    target.tvOperate = finder.castView(view, R.id.tvOperate, "field 'tvOperate'");
    view = finder.findRequiredView(source, R.id.ivCreditCompany, "field 'ivCreditCompany'");
    target.ivCreditCompany = finder.castView(view, R.id.ivCreditCompany, "field 'ivCreditCompany'");
    view = finder.findRequiredView(source, R.id.tvCreditCompanyName, "field 'tvCreditCompanyName'");
    target.tvCreditCompanyName = finder.castView(view, R.id.tvCreditCompanyName, "field 'tvCreditCompanyName'");
    view = finder.findRequiredView(source, R.id.tvYesTurnover, "field 'tvYesTurnover'");
    target.tvYesTurnover = finder.castView(view, R.id.tvYesTurnover, "field 'tvYesTurnover'");
    view = finder.findRequiredView(source, R.id.tvYesAnnualRevenueRate, "field 'tvYesAnnualRevenueRate'");
    target.tvYesAnnualRevenueRate = finder.castView(view, R.id.tvYesAnnualRevenueRate, "field 'tvYesAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.yesterday_deal_unit, "field 'yesterdayDealUnit'");
    target.yesterdayDealUnit = finder.castView(view, R.id.yesterday_deal_unit, "field 'yesterdayDealUnit'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.ivNoproduct, "field 'ivNoproduct'");
    target.ivNoproduct = finder.castView(view, R.id.ivNoproduct, "field 'ivNoproduct'");
    // The description names both the field and the click method, because this one view serves
    // both. The view is cast to AdapterView to attach the listener, so the list widget has to be
    // an AdapterView subclass.
    view = finder.findRequiredView(source, R.id.list, "field 'list' and method 'itemClickListView'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments pass through unchanged. itemClickListView is package-private, so
          // this binder has to stay in the activity's package.
          target.itemClickListView(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.lvFlow, "field 'lvFlow'");
    target.lvFlow = finder.castView(view, R.id.lvFlow, "field 'lvFlow'");
    view = finder.findRequiredView(source, R.id.lvCreditCompanyName, "field 'lvCreditCompanyName'");
    target.lvCreditCompanyName = finder.castView(view, R.id.lvCreditCompanyName, "field 'lvCreditCompanyName'");
    view = finder.findRequiredView(source, R.id.ivShiChangTurnover, "field 'ivShiChangTurnover'");
    target.ivShiChangTurnover = finder.castView(view, R.id.ivShiChangTurnover, "field 'ivShiChangTurnover'");
    view = finder.findRequiredView(source, R.id.ivShiChangProfit, "field 'ivShiChangProfit'");
    target.ivShiChangProfit = finder.castView(view, R.id.ivShiChangProfit, "field 'ivShiChangProfit'");
  }

  /**
   * Only the field references are cleared. The item click listener set in bind stays on the list
   * view.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvOperate = null;
    target.ivCreditCompany = null;
    target.tvCreditCompanyName = null;
    target.tvYesTurnover = null;
    target.tvYesAnnualRevenueRate = null;
    target.yesterdayDealUnit = null;
    target.mFlowLayout = null;
    target.ivNoproduct = null;
    target.list = null;
    target.lvFlow = null;
    target.lvCreditCompanyName = null;
    target.ivShiChangTurnover = null;
    target.ivShiChangProfit = null;
  }
}
