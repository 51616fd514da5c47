/*
 * Connects HomeFragment's view fields to the views of its layout and later releases them. bind
 * looks up each id in source through the Finder, casts the found view to the field's declared type
 * and stores it on target. lvHold also gets an item-click listener that forwards to the fragment's
 * itemClickHoldResult. unbind sets the same fifteen fields back to null, so bind must run before
 * the fragment touches any of them and unbind after it stops.
 */
package com.weldato.xgassistant.fragment.main;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment>  implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. findRequiredView fails when the id is absent from
        // source, and castView fails when the view does not match the field type; in both cases
        // the quoted string names the field in the error.
        View view;
        view = finder.findRequiredView(source, R.id.tvTotalAssets, "field 'tvTotalAssets'");
        target.tvTotalAssets = finder.castView(view, R.id.tvTotalAssets, "field 'tvTotalAssets'");
        view = finder.findRequiredView(source, R.id.tvTotalAssetsUnit, "field 'tvTotalAssetsUnit'");
        target.tvTotalAssetsUnit = finder.castView(view, R.id.tvTotalAssetsUnit, "field 'tvTotalAssetsUnit'");
        view = finder.findRequiredView(source, R.id.ivAsset, "field 'ivAsset'");
        target.ivAsset = finder.castView(view, R.id.ivAsset, "field 'ivAsset'");
        view = finder.findRequiredView(source, R.id.tvAnnualEarnings, "field 'tvAnnualEarnings'");
        target.tvAnnualEarnings = finder.castView(view, R.id.tvAnnualEarnings, "field 'tvAnnualEarnings'");
        view = finder.findRequiredView(source, R.id.tvDailyEarnings, "field 'tvDailyEarnings'");
        target.tvDailyEarnings = finder.castView(view, R.id.tvDailyEarnings, "field 'tvDailyEarnings'");
        view = finder.findRequiredView(source, R.id.tvDailyEarningsUnit, "field 'tvDailyEarningsUnit'");
        target.tvDailyEarningsUnit = finder.castView(view, R.id.tvDailyEarningsUnit, "field 'tvDailyEarningsUnit'");
        view = finder.findRequiredView(source, R.id.ivInbox, "field 'ivInbox'");
        target.ivInbox = finder.castView(view, R.id.ivInbox, "field 'ivInbox'");
        view = finder.findRequiredView(source, R.id.btnNote, "field 'btnNote'");
        target.btnNote = finder.castView(view, R.id.btnNote, "field 'btnNote'");
        view = finder.findRequiredView(source, R.id.tvExit, "field 'tvExit'");
        target.tvExit = finder.castView(view, R.id.tvExit, "field 'tvExit'");
        // The description names both the field and the click method because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.lvHold, "field 'lvHold' and method 'itemClickHoldResult'");
        target.lvHold = finder.castView(view, R.id.lvHold, "field 'lvHold'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // All four arguments pass through unchanged, so p2 is the position the
                        // fragment uses to read the adapter item.
                        target.itemClickHoldResult(p0, p1, p2, p3);
                    }
                });
        view = finder.findRequiredView(source, R.id.lvHomeLogin, "field 'lvHomeLogin'");
        target.lvHomeLogin = finder.castView(view, R.id.lvHomeLogin, "field 'lvHomeLogin'");
        view = finder.findRequiredView(source, R.id.lvHomeNotLogin, "field 'lvHomeNotLogin'");
        target.lvHomeNotLogin = finder.castView(view, R.id.lvHomeNotLogin, "field 'lvHomeNotLogin'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
        view = finder.findRequiredView(source, R.id.ivOpenMenu, "field 'ivOpenMenu'");
        target.ivOpenMenu = finder.castView(view, R.id.ivOpenMenu, "field 'ivOpenMenu'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the references to the old view tree; any fragment code
        // that reads these fields after unbind gets null.
        target.tvTotalAssets = null;
        target.tvTotalAssetsUnit = null;
        target.ivAsset = null;
        target.tvAnnualEarnings = null;
        target.tvDailyEarnings = null;
        target.tvDailyEarningsUnit = null;
        target.ivInbox = null;
        target.btnNote = null;
        target.tvExit = null;
        target.lvHold = null;
        target.lvHomeLogin = null;
        target.lvHomeNotLogin = null;
        target.srl = null;
        target.loading_layout = null;
        target.ivOpenMenu = null;
    }
}
