/*
 * Generated ButterKnife binder for BenefitMessageActivity. It finds the list, title and
 * swipe-refresh views by ID, casts each one to its field type and assigns it, failing with the
 * quoted field name if one is absent. unbind sets the three fields back to null.
 */
package com.weldato.xgassistant.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;

public class BenefitMessageActivity$$ViewBinder<T extends BenefitMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_list, "field 'groupList'");
    target.groupList = (CustomListViewRefresh) finder.castView(view, R.id.group_list, "field 'groupList'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'srl'");
  }

  @Override public void unbind(T target) {
    target.groupList = null;
    target.tvTitle = null;
    target.srl = null;
  }
}
