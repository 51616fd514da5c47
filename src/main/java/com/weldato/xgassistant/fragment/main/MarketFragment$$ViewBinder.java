/*
 * Connects MarketFragment's view fields to the views of its layout through ButterKnife. bind looks
 * up each required view by resource id in source, casts it to the field's type and stores it on
 * the target. unbind clears the same thirteen fields. The two list views also get item-click
 * listeners that forward each tap to the target's handler methods, so bind has to run against an
 * inflated layout before any of these fields or handlers are used.
 */
package com.weldato.xgassistant.fragment.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.ui.widget.SideBar;

/**
 * T may be MarketFragment or any subclass, because the binder only touches fields and methods
 * declared on MarketFragment.
 */
public class MarketFragment$$ViewBinder<T extends MarketFragment> implements ButterKnife.ViewBinder<T> {
  public MarketFragment$$ViewBinder() {

  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
View view;
    // findRequiredView fails, quoting this description, if source has no view with this id. The
    // description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.sortListView, "field 'sortListView' and method 'itemClickListView'");
    target.sortListView = finder.<ListView>castView(view, R.id.sortListView, "field 'sortListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemClickListView(p0, p1, p2, p3);
      }
    });
    // The one view local is reused for every lookup. castView converts the found view to the
    // field's type and uses the description in its error if the view is of another kind.
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.<TextView>castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.<SideBar>castView(view, R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = finder.<EditText>castView(view, R.id.edtSearch, "field 'edtSearch'");
    // llResult is the ListView wired to itemClickllResult, while lvResult below is a LinearLayout.
    // The two names differ by one letter.
    view = finder.findRequiredView(source, R.id.llResult, "field 'llResult' and method 'itemClickllResult'");
    target.llResult = finder.<ListView>castView(view, R.id.llResult, "field 'llResult'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemClickllResult(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
    target.lvResult = finder.<LinearLayout>castView(view, R.id.lvResult, "field 'lvResult'");
    view = finder.findRequiredView(source, R.id.lvmarket, "field 'lvmarket'");
    target.lvmarket = finder.<LinearLayout>castView(view, R.id.lvmarket, "field 'lvmarket'");
    view = finder.findRequiredView(source, R.id.lvNoResult, "field 'lvNoResult'");
    target.lvNoResult = finder.<LinearLayout>castView(view, R.id.lvNoResult, "field 'lvNoResult'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.<TextView>castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.imgBtnClear, "field 'imgBtnClear'");
    target.imgBtnClear = finder.<ImageButton>castView(view, R.id.imgBtnClear, "field 'imgBtnClear'");
    view = finder.findRequiredView(source, R.id.lvStart, "field 'lvStart'");
    target.lvStart = finder.<LinearLayout>castView(view, R.id.lvStart, "field 'lvStart'");
    view = finder.findRequiredView(source, R.id.lvEnd, "field 'lvEnd'");
    target.lvEnd = finder.<LinearLayout>castView(view, R.id.lvEnd, "field 'lvEnd'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.<LoadingLayout>castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  /**
   * Sets every field assigned in bind back to null so the target stops holding the views. The
   * item-click listeners stay attached to the two list views themselves.
   */
  @Override
  public void unbind(T target) {
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.edtSearch = null;
    target.llResult = null;
    target.lvResult = null;
    target.lvmarket = null;
    target.lvNoResult = null;
    target.tvCancel = null;
    target.imgBtnClear = null;
    target.lvStart = null;
    target.lvEnd = null;
    target.loading_layout = null;
  }
}
