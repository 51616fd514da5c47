/*
 * Looks up the four views of CurrentProductPlatformActivity by id in the source and assigns them
 * to its fields, with each lookup failing with a message that names the field if the view is
 * absent; unbind clears the same fields.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class CurrentProductPlatformActivity$$ViewBinder<T extends CurrentProductPlatformActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lvCurrentProduct, "field 'lvCurrentProduct'");
        target.lvCurrentProduct = finder.castView(view, R.id.lvCurrentProduct, "field 'lvCurrentProduct'");
        view = finder.findRequiredView(source, R.id.tvDialog, "field 'tvDialog'");
        target.tvDialog = finder.castView(view, R.id.tvDialog, "field 'tvDialog'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    }

    /**
     * Nulls exactly the four fields that bind set, so the activity holds no view references after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.lvCurrentProduct = null;
        target.tvDialog = null;
        target.sidebar = null;
    }
}
