/*
 * Wires the detail activity's layout views into its fields and routes list taps and the regroup
 * button to the activity's handlers. bind looks up each view by id, casts it to the field's type
 * and stores it, failing if a required id is absent from the layout; unbind later clears the
 * fields. bind must run after the activity's content view is set, since every lookup searches the
 * inflated layout.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class RecommendInvestProductDetailActivity$$ViewBinder<T extends RecommendInvestProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each found view in turn before it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The list view is looked up once and serves both as a field and as the target of the item
    // click listener below, hence the combined description used in the error message.
    view = finder.findRequiredView(source, R.id.lvRecommendInvestProductDetail, "field 'lvRecommendInvestProductDetail' and method 'itemClickListView'");
    target.lvRecommendInvestProductDetail = finder.castView(view, R.id.lvRecommendInvestProductDetail, "field 'lvRecommendInvestProductDetail'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Passes the row's adapter view, clicked view, position and id unchanged to the
          // activity, which picks its item by that id.
          target.itemClickListView(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.tvAnayTimeAmount, "field 'tvAnayTimeAmount'");
    target.tvAnayTimeAmount = finder.castView(view, R.id.tvAnayTimeAmount, "field 'tvAnayTimeAmount'");
    view = finder.findRequiredView(source, R.id.tvEveryMonthRecoverAmount, "field 'tvEveryMonthRecoverAmount'");
    target.tvEveryMonthRecoverAmount = finder.castView(view, R.id.tvEveryMonthRecoverAmount, "field 'tvEveryMonthRecoverAmount'");
    view = finder.findRequiredView(source, R.id.tvTotalInvestProduct, "field 'tvTotalInvestProduct'");
    target.tvTotalInvestProduct = finder.castView(view, R.id.tvTotalInvestProduct, "field 'tvTotalInvestProduct'");
    view = finder.findRequiredView(source, R.id.tvInvestPurchaseCaptial, "field 'tvInvestPurchaseCaptial'");
    target.tvInvestPurchaseCaptial = finder.castView(view, R.id.tvInvestPurchaseCaptial, "field 'tvInvestPurchaseCaptial'");
    view = finder.findRequiredView(source, R.id.tvLoanLifeByMonth, "field 'tvLoanLifeByMonth'");
    target.tvLoanLifeByMonth = finder.castView(view, R.id.tvLoanLifeByMonth, "field 'tvLoanLifeByMonth'");
    view = finder.findRequiredView(source, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    target.tvTotalInvestProfit = finder.castView(view, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    view = finder.findRequiredView(source, R.id.tvInvestPurchaseCaptialUnit, "field 'tvInvestPurchaseCaptialUnit'");
    target.tvInvestPurchaseCaptialUnit = finder.castView(view, R.id.tvInvestPurchaseCaptialUnit, "field 'tvInvestPurchaseCaptialUnit'");
    view = finder.findRequiredView(source, R.id.tvTotalInvestProfitUnit, "field 'tvTotalInvestProfitUnit'");
    target.tvTotalInvestProfitUnit = finder.castView(view, R.id.tvTotalInvestProfitUnit, "field 'tvTotalInvestProfitUnit'");
    view = finder.findRequiredView(source, R.id.btnTotalInvestProfit, "field 'btnTotalInvestProfit'");
    target.btnTotalInvestProfit = finder.castView(view, R.id.btnTotalInvestProfit, "field 'btnTotalInvestProfit'");
    // The regroup button has no field on the activity; it is found only to attach its click
    // listener, and the debouncing listener drops rapid repeat clicks so a fast double tap runs
    // the handler once.
    view = finder.findRequiredView(source, R.id.btnReMakeGroup, "method 'MakeGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.MakeGroup();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Drops the references to the views so they can be collected with the layout; the regroup
    // button is absent because bind stored no field for it, and the listeners set in bind are not
    // removed here.
    target.tvTitle = null;
    target.lvRecommendInvestProductDetail = null;
    target.tvAnayTimeAmount = null;
    target.tvEveryMonthRecoverAmount = null;
    target.tvTotalInvestProduct = null;
    target.tvInvestPurchaseCaptial = null;
    target.tvLoanLifeByMonth = null;
    target.tvTotalInvestProfit = null;
    target.tvInvestPurchaseCaptialUnit = null;
    target.tvTotalInvestProfitUnit = null;
    target.btnTotalInvestProfit = null;
  }
}
