/*
 * Wires an activity's views and listeners into its fields: bind looks up each id in the source,
 * casts the view to the field's type and stores it, and hooks list item clicks and a button click
 * back to the activity's own methods. unbind later clears those fields, so bind must run before
 * any field is read.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;
import android.widget.AdapterView;

import com.weldato.xgassistant.R;

public class RecommendInvestProductDetailActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.recommended.RecommendInvestProductDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here with
     * the quoted description rather than leaving a null field to fail later.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // This view backs both a field and a method, so the same looked-up view is cast into the
        // field and then given the item-click listener.
        view = finder.findRequiredView(source, R.id.lvRecommendInvestProductDetail, "field 'lvRecommendInvestProductDetail' and method 'itemClickListView'");
        target.lvRecommendInvestProductDetail = finder.castView(view, R.id.lvRecommendInvestProductDetail, "field 'lvRecommendInvestProductDetail'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    // The listener keeps no state; it passes the parent, row view, position and
                    // row id unchanged to the activity's itemClickListView.
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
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
        // This button is bound only for its click method, so no field is set and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btnReMakeGroup, "method 'MakeGroup'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.MakeGroup();
                    }
                });
    }

    /**
     * Nulls the eleven fields set in bind so the activity stops holding its views; the listeners
     * attached in bind are left in place.
     */
    @Override public void unbind(T target) {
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
