/*
 * Connects AssetActivity to its layout through ButterKnife. bind looks up views by id in source
 * and stores seven of them in the activity's fields. It also attaches click listeners to the four
 * tab buttons, and each listener calls one of the activity's tab methods. unbind clears only those
 * seven fields; the listeners stay on the views.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;

public class AssetActivity$$ViewBinder<T extends AssetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids stops binding at that view and leaves the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rdoBtnAssetPandect, "field 'rdoBtnAssetPandect' and method 'setRdoBtnAssetPandect'");
    target.rdoBtnAssetPandect = finder.castView(view, R.id.rdoBtnAssetPandect, "field 'rdoBtnAssetPandect'");
    // DebouncingOnClickListener drops further clicks until the main thread runs a reset that the
    // first click posts, so a rapid double tap reaches setRdoBtnAssetPandect once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setRdoBtnAssetPandect();
        }
      });
    view = finder.findRequiredView(source, R.id.vAssetPandectLine, "field 'vAssetPandectLine'");
    target.vAssetPandectLine = view;
    view = finder.findRequiredView(source, R.id.vAssetProfitLine, "field 'vAssetProfitLine'");
    target.vAssetProfitLine = view;
    view = finder.findRequiredView(source, R.id.vAssetStreamingLine, "field 'vAssetStreamingLine'");
    target.vAssetStreamingLine = view;
    view = finder.findRequiredView(source, R.id.vAssetReclaimLine, "field 'vAssetReclaimLine'");
    target.vAssetReclaimLine = view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    // The other three tab buttons are needed only for their listeners, so no field receives them
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rdoBtnAssetProfit, "method 'setRdoBtnAssetProfit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setRdoBtnAssetProfit();
        }
      });
    view = finder.findRequiredView(source, R.id.rdoBtnAssetReclaim, "method 'setRdoBtnAssetReclaim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setRdoBtnAssetReclaim();
        }
      });
    view = finder.findRequiredView(source, R.id.rdoBtnAssetStreaming, "method 'setRdoBtnAssetStreaming'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setRdoBtnAssetStreaming();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rdoBtnAssetPandect = null;
    target.vAssetPandectLine = null;
    target.vAssetProfitLine = null;
    target.vAssetStreamingLine = null;
    target.vAssetReclaimLine = null;
    target.mViewPager = null;
  }
}
