/*
 * Binds MainActivity's view pager and its four bottom radio buttons by layout id, casting each
 * found view to its field's type, and sets those same five fields back to null on unbind.
 * findRequiredView fails at once if an id is missing, so a layout without one of these ids breaks
 * binding rather than leaving a null field.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.badgeview.BGABadgeRadioButton;
import com.weldato.xgassistant.ui.widget.CustomViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field names are only used in the failure message when a view is missing or has
     * the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.main_home, "field 'mainHome'");
        target.mainHome = finder.castView(view, R.id.main_home, "field 'mainHome'");
        view = finder.findRequiredView(source, R.id.main_asset, "field 'mainAsset'");
        target.mainAsset = finder.castView(view, R.id.main_asset, "field 'mainAsset'");
        view = finder.findRequiredView(source, R.id.main_market, "field 'mainMarket'");
        target.mainMarket = finder.castView(view, R.id.main_market, "field 'mainMarket'");
        view = finder.findRequiredView(source, R.id.main_more, "field 'mainMore'");
        target.mainMore = finder.castView(view, R.id.main_more, "field 'mainMore'");
    }

    /**
     * Clearing the fields lets the activity drop its view references, and it must list every field
     * assigned in bind.
     */
    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.mainHome = null;
        target.mainAsset = null;
        target.mainMarket = null;
        target.mainMore = null;
    }
}
