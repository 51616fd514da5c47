/*
 * Connects ExitActivity to its layout. bind looks up the title text, the empty-state image and the
 * exit list by id, casts each into the activity's field, and sends list item clicks to
 * itemClickListView. unbind clears those fields. findRequiredView fails the binding when an id is
 * absent, so all three views must exist in the layout.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class ExitActivity$$ViewBinder<T extends ExitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivExitbg, "field 'ivExitbg'");
    target.ivExitbg = finder.castView(view, R.id.ivExitbg, "field 'ivExitbg'");
    view = finder.findRequiredView(source, R.id.lvExit, "field 'lvExit' and method 'itemClickListView'");
    target.lvExit = finder.castView(view, R.id.lvExit, "field 'lvExit'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Forwards all four click arguments unchanged; the activity reads only the row id.
          target.itemClickListView(p0, p1, p2, p3);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivExitbg = null;
    target.lvExit = null;
  }
}
