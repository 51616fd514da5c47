/*
 * Connects CurrentProductExitActivity to its layout through ButterKnife: bind finds nineteen views
 * by id and casts each into the activity field of the same name, and unbind sets those nineteen
 * fields back to null. Only fields are bound; no listeners are attached.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.CurrentSettlementView;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.RoundImageViewByXfermode;

public class CurrentProductExitActivity$$ViewBinder<T extends CurrentProductExitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws with its description text when the id is not found in source, so the layout
   * must contain all nineteen ids; a failure stops binding partway and leaves later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // castView converts to the declared field type, here the custom round image view, and fails if
    // the layout holds a view of another class.
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.btnLogo, "field 'btnLogo'");
    target.btnLogo = finder.castView(view, R.id.btnLogo, "field 'btnLogo'");
    view = finder.findRequiredView(source, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    target.tvInvestProductName = finder.castView(view, R.id.tvInvestProductName, "field 'tvInvestProductName'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    target.btnAnnualRevenueRate = finder.castView(view, R.id.btnAnnualRevenueRate, "field 'btnAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    target.tvTotalInvestProfit = finder.castView(view, R.id.tvTotalInvestProfit, "field 'tvTotalInvestProfit'");
    view = finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
    target.tvExpireDate = finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
    view = finder.findRequiredView(source, R.id.tvIsCompoundRate, "field 'tvIsCompoundRate'");
    target.tvIsCompoundRate = finder.castView(view, R.id.tvIsCompoundRate, "field 'tvIsCompoundRate'");
    view = finder.findRequiredView(source, R.id.tvMemo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tvMemo, "field 'tvMemo'");
    // list and msvLineChart are custom widgets, so their layout entries must be of these classes
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.msvLineChart, "field 'msvLineChart'");
    target.msvLineChart = finder.castView(view, R.id.msvLineChart, "field 'msvLineChart'");
    // The activity's only use of these two containers is to hide them in setViewStatus.
    view = finder.findRequiredView(source, R.id.lvBalance, "field 'lvBalance'");
    target.lvBalance = finder.castView(view, R.id.lvBalance, "field 'lvBalance'");
    view = finder.findRequiredView(source, R.id.lvExit, "field 'lvExit'");
    target.lvExit = finder.castView(view, R.id.lvExit, "field 'lvExit'");
    view = finder.findRequiredView(source, R.id.ivExitType, "field 'ivExitType'");
    target.ivExitType = finder.castView(view, R.id.ivExitType, "field 'ivExitType'");
    // The settlement date, per-million profit and rate views are rewritten each time the chart
    // selection changes.
    view = finder.findRequiredView(source, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    target.tvSettlementDate = finder.castView(view, R.id.tvSettlementDate, "field 'tvSettlementDate'");
    view = finder.findRequiredView(source, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    target.tvPerMillionProfit = finder.castView(view, R.id.tvPerMillionProfit, "field 'tvPerMillionProfit'");
    // tvAnnualRevenueRate and btnAnnualRevenueRate are separate ids: the text view shows the rate
    // of the selected settlement, and the button shows the product's displayed rate.
    view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate, "field 'tvAnnualRevenueRate'");
    view = finder.findRequiredView(source, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
    target.tvCountHoldingDay = finder.castView(view, R.id.tvCountHoldingDay, "field 'tvCountHoldingDay'");
  }

  /**
   * Clears the same nineteen fields in the same order as bind, so views from a discarded layout
   * can no longer be reached through the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivLogo = null;
    target.btnLogo = null;
    target.tvInvestProductName = null;
    target.tvProductName = null;
    target.btnAnnualRevenueRate = null;
    target.tvTotalInvestProfit = null;
    target.tvExpireDate = null;
    target.tvIsCompoundRate = null;
    target.tvMemo = null;
    target.list = null;
    target.msvLineChart = null;
    target.lvBalance = null;
    target.lvExit = null;
    target.ivExitType = null;
    target.tvSettlementDate = null;
    target.tvPerMillionProfit = null;
    target.tvAnnualRevenueRate = null;
    target.tvCountHoldingDay = null;
  }
}
