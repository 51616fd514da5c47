/*
 * Binds the four views of BenefitMessageActivity's layout to its annotated fields by resource id
 * and clears those fields again on unbind.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

// Generated code from Butter Knife. Do not modify!
public class BenefitMessageActivity$$ViewBinder<T extends com.weldato.xgassistant.activity.recommended.BenefitMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, findRequiredView fails with the
   * quoted field description, and castView casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_list, "field 'groupList'");
    target.groupList = finder.castView(view, R.id.group_list, "field 'groupList'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
  }

  /**
   * Nulls every bound field so the activity no longer references its views; the fields stay null
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.groupList = null;
    target.tvTitle = null;
    target.srl = null;
    target.loading_layout = null;
  }
}
