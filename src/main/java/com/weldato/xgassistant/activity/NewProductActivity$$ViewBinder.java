/*
 * Connects the thirteen view fields of NewProductActivity to views in its content. bind looks up
 * each required id in source, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same thirteen fields back to null, so the pair must be used in
 * bind-then-unbind order for each target.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class NewProductActivity$$ViewBinder<T extends NewProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with an error naming the quoted field if source
   * has no view with that id, so every id listed here must exist in the layout source holds.
   * castView then checks the view against the field's type: TextView for the tv fields,
   * LinearLayout for the lv fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTemplateName_1, "field 'tvTemplateName1'");
    target.tvTemplateName1 = finder.castView(view, R.id.tvTemplateName_1, "field 'tvTemplateName1'");
    view = finder.findRequiredView(source, R.id.tvInfo_1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tvInfo_1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.tvTemplateName_2, "field 'tvTemplateName2'");
    target.tvTemplateName2 = finder.castView(view, R.id.tvTemplateName_2, "field 'tvTemplateName2'");
    view = finder.findRequiredView(source, R.id.tvInfo_2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tvInfo_2, "field 'tvInfo2'");
    view = finder.findRequiredView(source, R.id.tvTemplateName_3, "field 'tvTemplateName3'");
    target.tvTemplateName3 = finder.castView(view, R.id.tvTemplateName_3, "field 'tvTemplateName3'");
    view = finder.findRequiredView(source, R.id.tvInfo_3, "field 'tvInfo3'");
    target.tvInfo3 = finder.castView(view, R.id.tvInfo_3, "field 'tvInfo3'");
    view = finder.findRequiredView(source, R.id.tvTemplateName_4, "field 'tvTemplateName4'");
    target.tvTemplateName4 = finder.castView(view, R.id.tvTemplateName_4, "field 'tvTemplateName4'");
    view = finder.findRequiredView(source, R.id.tvInfo_4, "field 'tvInfo4'");
    target.tvInfo4 = finder.castView(view, R.id.tvInfo_4, "field 'tvInfo4'");
    // The last four bindings are the LinearLayout slot containers whose backgrounds the activity
    // changes when fewer than four templates arrive.
    view = finder.findRequiredView(source, R.id.lvTemplateName_1, "field 'lvTemplateName1'");
    target.lvTemplateName1 = finder.castView(view, R.id.lvTemplateName_1, "field 'lvTemplateName1'");
    view = finder.findRequiredView(source, R.id.lvTemplateName_2, "field 'lvTemplateName2'");
    target.lvTemplateName2 = finder.castView(view, R.id.lvTemplateName_2, "field 'lvTemplateName2'");
    view = finder.findRequiredView(source, R.id.lvTemplateName_3, "field 'lvTemplateName3'");
    target.lvTemplateName3 = finder.castView(view, R.id.lvTemplateName_3, "field 'lvTemplateName3'");
    view = finder.findRequiredView(source, R.id.lvTemplateName_4, "field 'lvTemplateName4'");
    target.lvTemplateName4 = finder.castView(view, R.id.lvTemplateName_4, "field 'lvTemplateName4'");
  }

  /**
   * Clears exactly the fields bind set, dropping the target's references to the views; they stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTemplateName1 = null;
    target.tvInfo1 = null;
    target.tvTemplateName2 = null;
    target.tvInfo2 = null;
    target.tvTemplateName3 = null;
    target.tvInfo3 = null;
    target.tvTemplateName4 = null;
    target.tvInfo4 = null;
    target.lvTemplateName1 = null;
    target.lvTemplateName2 = null;
    target.lvTemplateName3 = null;
    target.lvTemplateName4 = null;
  }
}
