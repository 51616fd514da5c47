/*
 * Looks up the three views a RankProfitFragment needs by resource id and stores them in its
 * fields. Each finder call is given a field description to use in its messages.
 */
package com.weldato.xgassistant.fragment.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class RankProfitFragment$$ViewBinder<T extends RankProfitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_rank_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.product_rank_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  /**
   * Nulls the same three fields that bind set, so the fragment keeps no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.listView = null;
    target.srl = null;
    target.loading_layout = null;
  }
}
