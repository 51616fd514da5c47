/*
 * Connects the activity's view fields and handlers to views found in a layout source. bind looks
 * up each required view by resource id, casts it to the field's declared type and assigns it to
 * the target. It also attaches the list's item-click listener and the remake button's click
 * listener, and both forward to methods on the target. unbind later clears the view fields so the
 * target no longer holds them. The description string passed with each lookup names the field or
 * method that needs the view, and ButterKnife puts it in the error it throws when a view is
 * missing or has the wrong type.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

/**
 * The type parameter lets this binder fill any MakeGroupResultActivity subclass. It writes the
 * activity's package-private fields directly, so it must stay in the same package.
 */
public class MakeGroupResultActivity$$ViewBinder<T extends MakeGroupResultActivity> implements ButterKnife.ViewBinder<T> {

    public MakeGroupResultActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tvTitle, "field \'tvTitle\'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field \'tvTitle\'");
        // One lookup serves both the list field and the item-click method, so the description
        // names both users of this view.
        view = (View) finder.findRequiredView(source, R.id.lvRecommendInvestProductDetail, "field \'lvRecommendInvestProductDetail\' and method \'itemClickListView\'");
        target.lvRecommendInvestProductDetail = (ListView) finder.castView(view, R.id.lvRecommendInvestProductDetail, "field \'lvRecommendInvestProductDetail\'");
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.itemClickListView(parent, itemView, position, id);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvAnayTimeAmount, "field \'tvAnayTimeAmount\'");
        target.tvAnayTimeAmount = (TextView) finder.castView(view, R.id.tvAnayTimeAmount, "field \'tvAnayTimeAmount\'");
        view = (View) finder.findRequiredView(source, R.id.tvEveryMonthRecoverAmount, "field \'tvEveryMonthRecoverAmount\'");
        target.tvEveryMonthRecoverAmount = (TextView) finder.castView(view, R.id.tvEveryMonthRecoverAmount, "field \'tvEveryMonthRecoverAmount\'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalInvestProduct, "field \'tvTotalInvestProduct\'");
        target.tvTotalInvestProduct = (TextView) finder.castView(view, R.id.tvTotalInvestProduct, "field \'tvTotalInvestProduct\'");
        view = (View) finder.findRequiredView(source, R.id.tvInvestPurchaseCaptial, "field \'tvInvestPurchaseCaptial\'");
        target.tvInvestPurchaseCaptial = (TextView) finder.castView(view, R.id.tvInvestPurchaseCaptial, "field \'tvInvestPurchaseCaptial\'");
        view = (View) finder.findRequiredView(source, R.id.tvLoanLifeByMonth, "field \'tvLoanLifeByMonth\'");
        target.tvLoanLifeByMonth = (TextView) finder.castView(view, R.id.tvLoanLifeByMonth, "field \'tvLoanLifeByMonth\'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalInvestProfit, "field \'tvTotalInvestProfit\'");
        target.tvTotalInvestProfit = (TextView) finder.castView(view, R.id.tvTotalInvestProfit, "field \'tvTotalInvestProfit\'");
        view = (View) finder.findRequiredView(source, R.id.tvInvestPurchaseCaptialUnit, "field \'tvInvestPurchaseCaptialUnit\'");
        target.tvInvestPurchaseCaptialUnit = (TextView) finder.castView(view, R.id.tvInvestPurchaseCaptialUnit, "field \'tvInvestPurchaseCaptialUnit\'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalInvestProfitUnit, "field \'tvTotalInvestProfitUnit\'");
        target.tvTotalInvestProfitUnit = (TextView) finder.castView(view, R.id.tvTotalInvestProfitUnit, "field \'tvTotalInvestProfitUnit\'");
        view = (View) finder.findRequiredView(source, R.id.btnTotalInvestProfit, "field \'btnTotalInvestProfit\'");
        target.btnTotalInvestProfit = (Button) finder.castView(view, R.id.btnTotalInvestProfit, "field \'btnTotalInvestProfit\'");
        // The remake button has no field on the activity. Its view is used only to attach the
        // click handler, which is why unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btnReMakeGroup, "method \'MakeGroup\'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // finished being handled, so rapid taps start only one new screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.MakeGroup();
            }
        });
    }

    @Override
    public void unbind(T target) {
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
