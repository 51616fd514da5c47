/*
 * Connects SearchProductActivity's view fields to the views in its layout and releases them again.
 * bind looks up each of the eleven views by resource id in source through the ButterKnife finder
 * and casts it into the matching field of target. If a view is missing from the layout,
 * findRequiredView fails with the quoted field description. unbind sets the same eleven fields
 * back to null, so the activity must not use them after unbinding.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class SearchProductActivity$$ViewBinder<T extends SearchProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the activity's layout must contain each of these ids. castView
    // assigns each view to the field's declared type, for example ListView for lvWangdai.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.lvWangdai, "field 'lvWangdai'");
    target.lvWangdai = finder.castView(view, R.id.lvWangdai, "field 'lvWangdai'");
    view = finder.findRequiredView(source, R.id.lvWangdaihuoqi, "field 'lvWangdaihuoqi'");
    target.lvWangdaihuoqi = finder.castView(view, R.id.lvWangdaihuoqi, "field 'lvWangdaihuoqi'");
    view = finder.findRequiredView(source, R.id.lvBaobao, "field 'lvBaobao'");
    target.lvBaobao = finder.castView(view, R.id.lvBaobao, "field 'lvBaobao'");
    view = finder.findRequiredView(source, R.id.llvWangdai, "field 'llvWangdai'");
    target.llvWangdai = finder.castView(view, R.id.llvWangdai, "field 'llvWangdai'");
    view = finder.findRequiredView(source, R.id.llvWangdaihuoqi, "field 'llvWangdaihuoqi'");
    target.llvWangdaihuoqi = finder.castView(view, R.id.llvWangdaihuoqi, "field 'llvWangdaihuoqi'");
    view = finder.findRequiredView(source, R.id.tvWangdai, "field 'tvWangdai'");
    target.tvWangdai = finder.castView(view, R.id.tvWangdai, "field 'tvWangdai'");
    view = finder.findRequiredView(source, R.id.tvWangdaihuoqi, "field 'tvWangdaihuoqi'");
    target.tvWangdaihuoqi = finder.castView(view, R.id.tvWangdaihuoqi, "field 'tvWangdaihuoqi'");
    view = finder.findRequiredView(source, R.id.tvBaobao, "field 'tvBaobao'");
    target.tvBaobao = finder.castView(view, R.id.tvBaobao, "field 'tvBaobao'");
    view = finder.findRequiredView(source, R.id.ivNoResult, "field 'ivNoResult'");
    target.ivNoResult = finder.castView(view, R.id.ivNoResult, "field 'ivNoResult'");
  }

  /**
   * Clears exactly the set of fields bound above, dropping the view references held by the
   * activity.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.edtSearch = null;
    target.lvWangdai = null;
    target.lvWangdaihuoqi = null;
    target.lvBaobao = null;
    target.llvWangdai = null;
    target.llvWangdaihuoqi = null;
    target.tvWangdai = null;
    target.tvWangdaihuoqi = null;
    target.tvBaobao = null;
    target.ivNoResult = null;
  }
}
