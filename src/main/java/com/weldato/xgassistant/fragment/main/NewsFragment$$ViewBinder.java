/*
 * Binds the five view fields of a NewsFragment to the views with matching ids in the inflated
 * layout, and clears them again. bind must run after the layout exists, and unbind once those
 * views are no longer to be touched.
 */
package com.weldato.xgassistant.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field name goes
        // into that error message; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.group_list, "field 'groupList'");
        target.groupList = finder.castView(view, R.id.group_list, "field 'groupList'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
        view = finder.findRequiredView(source, R.id.imgBtnSearch, "field 'imgBtnSearch'");
        target.imgBtnSearch = finder.castView(view, R.id.imgBtnSearch, "field 'imgBtnSearch'");
        view = finder.findRequiredView(source, R.id.imgBtnFavorite, "field 'imgBtnFavorite'");
        target.imgBtnFavorite = finder.castView(view, R.id.imgBtnFavorite, "field 'imgBtnFavorite'");
    }

    @Override
    public void unbind(T target) {
        target.groupList = null;
        target.srl = null;
        target.loading_layout = null;
        target.imgBtnSearch = null;
        target.imgBtnFavorite = null;
    }
}
