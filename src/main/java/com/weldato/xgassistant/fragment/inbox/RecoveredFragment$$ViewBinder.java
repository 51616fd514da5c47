/*
 * Finds the three views of RecoveredFragment by id in the given source and assigns them to its
 * matching fields. findRequiredView fails when an id is missing, and castView converts each view
 * to its field's type.
 */
package com.weldato.xgassistant.fragment.inbox;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class RecoveredFragment$$ViewBinder<T extends RecoveredFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_list, "field 'groupList'");
    target.groupList = finder.castView(view, R.id.group_list, "field 'groupList'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  /**
   * Sets the same three fields back to null, so the fragment keeps no views after unbinding; bind
   * must run again before they are used.
   */
  @Override public void unbind(T target) {
    target.groupList = null;
    target.srl = null;
    target.loading_layout = null;
  }
}
