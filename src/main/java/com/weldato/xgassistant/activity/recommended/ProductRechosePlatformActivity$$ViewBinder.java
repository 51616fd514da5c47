/*
 * Connects the activity's annotated fields and handlers to its inflated layout. bind looks up each
 * required view by id in source, casts it into the matching target field and installs listeners
 * that forward list item clicks and two button clicks to the target's methods; unbind clears the
 * same fields so the views are not held after teardown.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class ProductRechosePlatformActivity$$ViewBinder<T extends ProductRechosePlatformActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // One lookup serves both the field and the item-click listener, so the listener sits on the
    // same ListView stored in sortListView.
    view = finder.findRequiredView(source, R.id.sortListView, "field 'sortListView' and method 'itemClickListView'");
    target.sortListView = finder.castView(view, R.id.sortListView, "field 'sortListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemClickListView(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.btnChoseAllOrCancle, "field 'btnChoseAllOrCancle' and method 'setBtnChoseAllOrCancle'");
    target.btnChoseAllOrCancle = finder.castView(view, R.id.btnChoseAllOrCancle, "field 'btnChoseAllOrCancle'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not flip the
    // selection twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setBtnChoseAllOrCancle();
        }
      });
    // The finish button is bound only to its handler and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnChoseOver, "method 'setBtnChoseOver'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setBtnChoseOver();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.btnChoseAllOrCancle = null;
  }
}
