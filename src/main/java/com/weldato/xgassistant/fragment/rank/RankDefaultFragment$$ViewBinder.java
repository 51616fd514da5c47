/*
 * Connects the three annotated views of RankDefaultFragment to its layout: bind finds each id in
 * the source and assigns the cast view to the matching field, and unbind sets the same fields back
 * to null.
 */
package com.weldato.xgassistant.fragment.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class RankDefaultFragment$$ViewBinder<T extends RankDefaultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is absent, so every one of
    // these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.product_rank_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.product_rank_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.srl = null;
    target.loading_layout = null;
  }
}
