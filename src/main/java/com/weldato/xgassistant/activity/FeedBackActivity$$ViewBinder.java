/*
 * Connects FeedBackActivity to its layout. bind finds the title, the QQ text and the feedback
 * editor by id and casts each into the activity's field, failing if any id is missing. unbind
 * clears the same three fields, and no listeners are attached.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvQQ, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tvQQ, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.edtGag, "field 'edtGag'");
    target.edtGag = finder.castView(view, R.id.edtGag, "field 'edtGag'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvQQ = null;
    target.edtGag = null;
  }
}
