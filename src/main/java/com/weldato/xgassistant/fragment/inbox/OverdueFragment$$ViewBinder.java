/*
 * Looks up the three views the fragment uses by id, stores them in its package-visible fields, and
 * clears those fields again on unbind.
 */
package com.weldato.xgassistant.fragment.inbox;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class OverdueFragment$$ViewBinder<T extends OverdueFragment> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each view is looked up as required and then cast to the field's type; the text names the
     * field in the error reported when an id is missing from the layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.group_list, "field 'groupList'");
        target.groupList = finder.castView(view, R.id.group_list, "field 'groupList'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    }

    /**
     * Sets every bound field to null so the fragment keeps no references to the released views.
     */
    @Override
    public void unbind(T target)
    {
        target.groupList = null;
        target.srl = null;
        target.loading_layout = null;
    }
}
