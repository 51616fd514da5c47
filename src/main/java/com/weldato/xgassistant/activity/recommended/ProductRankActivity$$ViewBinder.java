/*
 * Connects the views of ProductRankActivity's layout to its fields and sends clicks on four of
 * them to its handlers. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target, while unbind sets the same fifteen fields back to null.
 * The layout must already be in place when bind runs, and the activity's handlers may only read
 * these fields between bind and unbind.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;


/**
 * The generic bound lets bind write the activity's package-private fields and call its handlers
 * directly, with no reflection.
 */
public class ProductRankActivity$$ViewBinder<T extends ProductRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // view is reused for each lookup so that a click listener can be attached to the raw view
        // before the next lookup replaces it.
        View view;
        // findRequiredView fails with an error that includes the quoted description if the layout
        // has no view with this id, so a missing id shows up at bind time rather than as a later
        // null.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");

        // The description names both the field and the handler, because this one view fills a
        // field and also takes the click listener below.
        view = finder.findRequiredView(source, R.id.operate, "field 'operate' and method 'setReChose'");
        target.operate = finder.castView(view, R.id.operate, "field 'operate'");
        // The debouncing listener drops a repeat click that arrives while an earlier one is still
        // being handled, so a fast double tap does not run setReChose twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setReChose();
            }
        });
        // These three fields are declared as plain View, so no castView step is needed.
        target.vProductProfitLine = finder.findRequiredView(source, R.id.vProductProfitLine, "field 'vProductProfitLine'");
        target.vProductTimeLine = finder.findRequiredView(source, R.id.vProductTimeLine, "field 'vProductTimeLine'");
        target.vProductDefaultLine = finder.findRequiredView(source, R.id.vProductDefaultLine, "field 'vProductDefaultLine'");
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");

        // Each of the three tab headers gets its own listener, and each listener calls a different
        // sort handler on the activity.
        view = finder.findRequiredView(source, R.id.lvProductTime, "field 'lvProductTime' and method 'setlvProductTime'");
        target.lvProductTime = finder.castView(view, R.id.lvProductTime, "field 'lvProductTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setlvProductTime();
            }
        });
        view = finder.findRequiredView(source, R.id.lvProductDefault, "field 'lvProductDefault' and method 'setlvProductDefault'");
        target.lvProductDefault = finder.castView(view, R.id.lvProductDefault, "field 'lvProductDefault'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setlvProductDefault();
            }
        });
        view = finder.findRequiredView(source, R.id.lvProductProfit, "field 'lvProductProfit' and method 'setlvProductProfit'");
        target.lvProductProfit = finder.castView(view, R.id.lvProductProfit, "field 'lvProductProfit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setlvProductProfit();
            }
        });
        view = finder.findRequiredView(source, R.id.tvProductDefault, "field 'tvProductDefault'");
        target.tvProductDefault = finder.castView(view, R.id.tvProductDefault, "field 'tvProductDefault'");
        view = finder.findRequiredView(source, R.id.tvProductProfit, "field 'tvProductProfit'");
        target.tvProductProfit = finder.castView(view, R.id.tvProductProfit, "field 'tvProductProfit'");
        view = finder.findRequiredView(source, R.id.tvProductTime, "field 'tvProductTime'");
        target.tvProductTime = finder.castView(view, R.id.tvProductTime, "field 'tvProductTime'");

        view = finder.findRequiredView(source, R.id.ivProductProfit, "field 'ivProductProfit'");
        target.ivProductProfit = finder.castView(view, R.id.ivProductProfit, "field 'ivProductProfit'");
        view = finder.findRequiredView(source, R.id.ivProductTime, "field 'ivProductTime'");
        target.ivProductTime = finder.castView(view, R.id.ivProductTime, "field 'ivProductTime'");

        view = finder.findRequiredView(source, R.id.asset_navigate, "field 'assetNavigate'");
        target.assetNavigate = finder.castView(view, R.id.asset_navigate, "field 'assetNavigate'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is cleared here, so activity code that reads these views after
        // unbind will find null.
        target.tvTitle = null;
        target.operate = null;
        target.vProductProfitLine = null;
        target.vProductTimeLine = null;
        target.vProductDefaultLine = null;
        target.mViewPager = null;
        target.lvProductTime = null;
        target.lvProductDefault = null;
        target.lvProductProfit = null;
        target.tvProductDefault = null;
        target.tvProductProfit = null;
        target.tvProductTime = null;
        target.ivProductProfit = null;
        target.ivProductTime = null;
        target.assetNavigate = null;
    }
}
