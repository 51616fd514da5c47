/*
 * Wires the views of a BenefitMessageDetailActivity. bind looks up each required view by id
 * through the Finder, casts it into the matching field of the target, and hooks the share button
 * to the target's Share method through a debouncing click listener. unbind clears the three view
 * fields again.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.jsbridge.BridgeWebView;

public class BenefitMessageDetailActivity$$ViewBinder <T extends BenefitMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
    public BenefitMessageDetailActivity$$ViewBinder() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
          View view;
          // The description string is what findRequiredView reports when the id is not in the
          // layout, so it names the field that could not be bound.
          view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
          target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
          view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
          target.pb = finder.castView(view, R.id.pb, "field 'pb'");
          view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
          target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
          view = finder.findRequiredView(source, R.id.btnShare, "method 'Share'");
        // The share button is kept in no field; its listener holds the target, so Share runs on
        // each click the debouncing listener lets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
                  View p0
          ) {
            target.Share();
          }
        });
    }

    @Override
    public void unbind(T target) {
      // Only the three fields are cleared; the share button keeps its listener.
      target.tvTitle = null;
      target.pb = null;
      target.mWebView = null;
    }
}
