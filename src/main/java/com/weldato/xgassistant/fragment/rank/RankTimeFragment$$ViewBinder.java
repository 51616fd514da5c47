/*
 * Binds the three view fields of a RankTimeFragment: bind finds each view by its id in the source
 * and casts it into the matching field, failing with that field's name if the view is missing, and
 * unbind sets the same three fields back to null.
 */
package com.weldato.xgassistant.fragment.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class RankTimeFragment$$ViewBinder<T extends RankTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
