/*
 * Binds the inflated views of a ReclaimFragment into its package-visible fields and routes clicks
 * on the two arrow buttons to its paging methods; unbind clears the same fields. Each lookup goes
 * through findRequiredView, which throws with the quoted description if the id is missing from the
 * source, and then castView, which checks the view type. The click listeners are ButterKnife
 * debouncing listeners, so a tap arriving right after another is ignored. bind must run after the
 * fragment's layout is inflated, and the fields stay null until it does.
 */
package com.weldato.xgassistant.fragment.asset;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import calendar.MaterialCalendarView;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.LoadingLayout;

public class ReclaimFragment$$ViewBinder<T extends ReclaimFragment> implements ButterKnife.ViewBinder<T> {
    public ReclaimFragment$$ViewBinder() {
        // reference to the hotfix loader's Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string appears only in the exception message when the view is absent,
        // naming which field or method needed it.
        View view = (View) finder.findRequiredView(source, R.id.lvChart, "field 'lvChart'");
        target.lvChart = (LinearLayout) finder.castView(view, R.id.lvChart, "field 'lvChart'");
        view = (View) finder.findRequiredView(source, R.id.calendarView, "field 'widget'");
        target.widget = (MaterialCalendarView) finder.castView(view, R.id.calendarView, "field 'widget'");
        // One lookup serves both the previous field and its click handler, so a layout without
        // mLeftImageButton fails for both at once.
        view = (View) finder.findRequiredView(source, R.id.mLeftImageButton, "field 'previous' and method 'setmLeftImageButton'");
        target.previous = (ImageButton) finder.castView(view, R.id.mLeftImageButton, "field 'previous'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                Class<Hack> c = Hack.class;
            }

            @Override
            public void doClick(View p0) {
                // Calls back on the captured target, the same fragment instance passed to bind, at
                // click time rather than at bind time.
                target.setmLeftImageButton();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
        target.tvProductName = (TextView) finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
        view = (View) finder.findRequiredView(source, R.id.tvReclaimAmount, "field 'tvReclaimAmount'");
        target.tvReclaimAmount = (TextView) finder.castView(view, R.id.tvReclaimAmount, "field 'tvReclaimAmount'");
        view = (View) finder.findRequiredView(source, R.id.mRightImageButton, "field 'next' and method 'setmRightImageButton'");
        target.next = (ImageButton) finder.castView(view, R.id.mRightImageButton, "field 'next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                Class<Hack> c = Hack.class;
            }

            @Override
            public void doClick(View p0) {
                target.setmRightImageButton();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalReclaim, "field 'tvTotalReclaim'");
        target.tvTotalReclaim = (TextView) finder.castView(view, R.id.tvTotalReclaim, "field 'tvTotalReclaim'");
        view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order, so the fragment holds no view
        // references after unbinding.
        target.lvChart = null;
        target.widget = null;
        target.previous = null;
        target.tvProductName = null;
        target.tvReclaimAmount = null;
        target.next = null;
        target.tvCount = null;
        target.tvTotalReclaim = null;
        target.loading_layout = null;
    }
}
