/*
 * Copies four views from the inflated layout into GestureModifyActivity's package-private fields
 * in bind and clears them again in unbind, so the activity can use ivBack, tvTitle, textTip and
 * gestureContainer directly.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;

public class GestureModifyActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.account.GestureModifyActivity> implements ButterKnife.ViewBinder<T> {
  public GestureModifyActivity$$ViewBinder() {Class<Hack> hackClass = Hack.class; }
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name goes
    // into that failure message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'gestureContainer'");
    target.gestureContainer = finder.castView(view, R.id.gesture_container, "field 'gestureContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to its views, so any use of them after
    // unbind meets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.textTip = null;
    target.gestureContainer = null;
  }
}
