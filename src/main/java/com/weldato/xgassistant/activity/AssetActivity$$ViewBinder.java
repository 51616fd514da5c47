/*
 * Binds AssetActivity's views. bind fetches each required id from source and stores the title, the
 * overview radio button, four underline views and the pager into target. It also wires debounced
 * clicks from all four radio buttons to their page-switch handlers. Only the overview button is
 * kept as a field; the profit, reclaim and streaming buttons are bound for clicks alone. unbind
 * nulls the seven fields and leaves the click listeners attached.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.widget.CustomViewPager;

public class AssetActivity$$ViewBinder<T extends AssetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The overview button is both stored and clicked; AssetActivity uses the stored field to call
    // performClick during setup.
    view = finder.findRequiredView(source, R.id.rdoBtnAssetPandect, "field 'rdoBtnAssetPandect' and method 'setRdoBtnAssetPandect'");
    target.rdoBtnAssetPandect = (RadioButton) finder.castView(view, R.id.rdoBtnAssetPandect, "field 'rdoBtnAssetPandect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRdoBtnAssetPandect();
      }
    });
    view = finder.findRequiredView(source, R.id.vAssetPandectLine, "field 'vAssetPandectLine'");
    // The underline fields are plain View, so the found view is assigned without castView.
    target.vAssetPandectLine = view;
    view = finder.findRequiredView(source, R.id.vAssetProfitLine, "field 'vAssetProfitLine'");
    target.vAssetProfitLine = view;
    view = finder.findRequiredView(source, R.id.vAssetStreamingLine, "field 'vAssetStreamingLine'");
    target.vAssetStreamingLine = view;
    view = finder.findRequiredView(source, R.id.vAssetReclaimLine, "field 'vAssetReclaimLine'");
    target.vAssetReclaimLine = view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (CustomViewPager) finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    // A missing id here fails binding even though no field receives this view.
    view = finder.findRequiredView(source, R.id.rdoBtnAssetProfit, "method 'setRdoBtnAssetProfit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRdoBtnAssetProfit();
      }
    });
    view = finder.findRequiredView(source, R.id.rdoBtnAssetReclaim, "method 'setRdoBtnAssetReclaim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRdoBtnAssetReclaim();
      }
    });
    view = finder.findRequiredView(source, R.id.rdoBtnAssetStreaming, "method 'setRdoBtnAssetStreaming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRdoBtnAssetStreaming();
      }
    });
  }

  /**
   * Only fields are reset here; buttons bound just for clicks have no field to clear.
   */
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
