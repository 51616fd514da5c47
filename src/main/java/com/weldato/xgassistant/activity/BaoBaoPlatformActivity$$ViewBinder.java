/*
 * Generated ButterKnife binder for BaoBaoPlatformActivity. bind finds each of the four annotated
 * views by resource ID in the given source, casts it to the field's type and stores it in the
 * activity's package-private field. A missing view or a wrong type fails with the quoted field
 * name in the message.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.SideBar;

public class BaoBaoPlatformActivity$$ViewBinder<T extends BaoBaoPlatformActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lvPlatform, "field 'lvPlatform'");
    target.lvPlatform = (ListView) finder.castView(view, R.id.lvPlatform, "field 'lvPlatform'");
    view = finder.findRequiredView(source, R.id.tvDialog, "field 'tvDialog'");
    target.tvDialog = (TextView) finder.castView(view, R.id.tvDialog, "field 'tvDialog'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = (SideBar) finder.castView(view, R.id.sideBar, "field 'sideBar'");
  }

  /**
   * Sets every bound field back to null, so the activity no longer refers to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvPlatform = null;
    target.tvDialog = null;
    target.sideBar = null;
  }
}
