/*
 * Copies each view of the activity's layout into the matching package-visible field of a
 * CurrentProductHoldActivity, and clears those fields again. bind looks up every id in source with
 * findRequiredView, which fails with the quoted field description if the view is absent. castView
 * then converts the view to the field's declared type and fails with the same description on a
 * type mismatch. unbind nulls the same sixteen fields so the activity no longer holds its views.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

/**
 * T is limited to CurrentProductHoldActivity or a subclass, so each assignment below is checked
 * against that activity's declared field types.
 */
public class CurrentProductHoldActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.CurrentProductHoldActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup; castView consumes each value before the
		// next lookup overwrites it.
		View view;
		
		// Lookups run in field order, and a missing id throws out of bind at that point, leaving
		// every later field null.
		view = finder.findRequiredView(source, R.id.tvTitle,
				"field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle,
				"field 'tvTitle'");
		
		view = finder.findRequiredView(source, R.id.ivLogo,
				"field 'ivLogo'");
		// castView takes its return type from the field it is assigned to, so this call yields a
		// RoundImageViewByXfermode while the lookup itself only needs a View.
		target.ivLogo = finder.castView(view, R.id.ivLogo,
				"field 'ivLogo'");
		
		view = finder.findRequiredView(source, R.id.btnLogo,
				"field 'btnLogo'");
		target.btnLogo = finder.castView(view, R.id.btnLogo,
				"field 'btnLogo'");
		
		view = finder.findRequiredView(source, R.id.tvInvestProductName,
				"field 'tvInvestProductName'");
		target.tvInvestProductName = finder.castView(view, R.id.tvInvestProductName,
				"field 'tvInvestProductName'");
		
		view = finder.findRequiredView(source, R.id.tvProductName,
				"field 'tvProductName'");
		target.tvProductName = finder.castView(view, R.id.tvProductName,
				"field 'tvProductName'");
		
		view = finder.findRequiredView(source, R.id.btnAnnualRevenueRate,
				"field 'btnAnnualRevenueRate'");
		target.btnAnnualRevenueRate = finder.castView(view, R.id.btnAnnualRevenueRate,
				"field 'btnAnnualRevenueRate'");
		
		view = finder.findRequiredView(source, R.id.tvBalanceAmount,
				"field 'tvBalanceAmount'");
		target.tvBalanceAmount = finder.castView(view, R.id.tvBalanceAmount,
				"field 'tvBalanceAmount'");
		
		view = finder.findRequiredView(source, R.id.tvTotalInvestProfit,
				"field 'tvTotalInvestProfit'");
		target.tvTotalInvestProfit = finder.castView(view, R.id.tvTotalInvestProfit,
				"field 'tvTotalInvestProfit'");
		
		view = finder.findRequiredView(source, R.id.tvIsCompoundRate,
				"field 'tvIsCompoundRate'");
		target.tvIsCompoundRate = finder.castView(view, R.id.tvIsCompoundRate,
				"field 'tvIsCompoundRate'");
		
		view = finder.findRequiredView(source, R.id.tvMemo,
				"field 'tvMemo'");
		target.tvMemo = finder.castView(view, R.id.tvMemo,
				"field 'tvMemo'");
		
		// The id named list becomes a CustomMeasureListView, which the activity uses to host its
		// operation adapter.
		view = finder.findRequiredView(source, R.id.list,
				"field 'list'");
		target.list = finder.castView(view, R.id.list,
				"field 'list'");
		
		view = finder.findRequiredView(source, R.id.tvSettlementDate,
				"field 'tvSettlementDate'");
		target.tvSettlementDate = finder.castView(view, R.id.tvSettlementDate,
				"field 'tvSettlementDate'");
		
		view = finder.findRequiredView(source, R.id.tvPerMillionProfit,
				"field 'tvPerMillionProfit'");
		target.tvPerMillionProfit = finder.castView(view, R.id.tvPerMillionProfit,
				"field 'tvPerMillionProfit'");
		
		view = finder.findRequiredView(source, R.id.tvAnnualRevenueRate,
				"field 'tvAnnualRevenueRate'");
		target.tvAnnualRevenueRate = finder.castView(view, R.id.tvAnnualRevenueRate,
				"field 'tvAnnualRevenueRate'");
		
		// msvLineChart is cast to CurrentSettlementView; the activity later registers itself with
		// it to receive selected indexes.
		view = finder.findRequiredView(source, R.id.msvLineChart,
				"field 'msvLineChart'");
		target.msvLineChart = finder.castView(view, R.id.msvLineChart,
				"field 'msvLineChart'");
		
		view = finder.findRequiredView(source, R.id.tvCountHoldingDay,
				"field 'tvCountHoldingDay'");
		target.tvCountHoldingDay = finder.castView(view, R.id.tvCountHoldingDay,
				"field 'tvCountHoldingDay'");
		
	}

	@Override
	public void unbind(T target) {
		
		target.tvTitle = null;
		
		target.ivLogo = null;
		
		target.btnLogo = null;
		
		target.tvInvestProductName = null;
		
		target.tvProductName = null;
		
		target.btnAnnualRevenueRate = null;
		
		target.tvBalanceAmount = null;
		
		target.tvTotalInvestProfit = null;
		
		target.tvIsCompoundRate = null;
		
		target.tvMemo = null;
		
		target.list = null;
		
		target.tvSettlementDate = null;
		
		target.tvPerMillionProfit = null;
		
		target.tvAnnualRevenueRate = null;
		
		target.msvLineChart = null;
		
		target.tvCountHoldingDay = null;
		
	}
}
