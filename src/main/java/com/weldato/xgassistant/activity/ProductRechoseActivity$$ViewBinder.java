/*
 * Binds the activity's fields and handler methods to views in its inflated layout. bind looks up
 * each view by id, casts it into the matching field, and attaches listeners that forward taps to
 * the activity. unbind nulls the same six fields. Two views get only a click listener: both
 * network-error views run retry, and the confirm button runs setBtnChoseOver.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class ProductRechoseActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.ProductRechoseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The list view both fills a field and takes an item-click handler, so the same looked-up view
    // serves both. It is cast to AdapterView because setOnItemClickListener is declared there, not
    // on View.
    view = finder.findRequiredView(source, R.id.sortListView, "field 'sortListView' and method 'itemClickListView'");
    target.sortListView = finder.castView(view, R.id.sortListView, "field 'sortListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments are passed unchanged; the handler uses only the position to find
          // the tapped row.
          target.itemClickListView(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.lvNetworkError, "field 'lvNetworkError'");
    target.lvNetworkError = finder.castView(view, R.id.lvNetworkError, "field 'lvNetworkError'");
    view = finder.findRequiredView(source, R.id.btnChoseAllOrCancle, "field 'btnChoseAllOrCancle' and method 'setBtnChoseAllOrCancle'");
    target.btnChoseAllOrCancle = finder.castView(view, R.id.btnChoseAllOrCancle, "field 'btnChoseAllOrCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setBtnChoseAllOrCancle();
        }
      });
    // The image and the text of the network-error panel have no fields. Each only gets a listener
    // that calls retry, so tapping either one sends the request again.
    view = finder.findRequiredView(source, R.id.ivNetworkError, "method 'retry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.retry();
        }
      });
    view = finder.findRequiredView(source, R.id.tvNetworkError, "method 'retry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.retry();
        }
      });
    view = finder.findRequiredView(source, R.id.btnChoseOver, "method 'setBtnChoseOver'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setBtnChoseOver();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the listeners set in bind stay attached to their views.
    target.tvTitle = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.lvNetworkError = null;
    target.btnChoseAllOrCancle = null;
  }
}
