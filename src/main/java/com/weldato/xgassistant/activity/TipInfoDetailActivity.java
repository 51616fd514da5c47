/*
 * Shows one tip's detail page in a WebView and marks that tip read. The tip id comes from the
 * intent. setViewStatus builds the WebView in code, adds it to ll, loads the tip address with
 * device and access-key headers, and sends a PUT through dataLoader. A ProgressChromeClient fills
 * pb until the page finishes loading, and onDestroy detaches and destroys the WebView.
 */
package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.common.util.XGUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：提示信息详情
 */
public class TipInfoDetailActivity extends BaseActivity implements IDataLoader {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.ll)
    LinearLayout ll;
    // 网络请求DataLoader
    private DataLoader dataLoader;

    /**
     * Bundle.getInt returns 0 when the TipInfoId extra is missing, and 0 selects the fixed
     * fallback page in setViewStatus.
     */
    private int id = 0;

    private WebView mWebView;

    /**
     * Relies on mWebView already having been created by setViewStatus whenever a non-null bundle
     * arrives here.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's history in the same bundle that restoreState later reads.
        mWebView.saveState(outState);
    }

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        id = intent.getExtras().getInt("TipInfoId");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_webview);
        // Created here, after setContentView, so that setViewStatus can send the read-mark
        // request.
        dataLoader = new DataLoader(this, this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.tip));

        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Device-Type", "Android/Phone");
        extraHeaders.put("Device-UniqueCode", XGUtils.getDeviceId(context));
        // The current login account is used without a null check, so one must be stored before
        // this screen opens.
        extraHeaders.put("Accesskey", XgLoginAccountPreference.getInstance()
                .getCurrLoginAccount().getAccessKey());
        pb.setMax(100);
        // Built in code and added to ll instead of declared in the layout; onDestroy removes and
        // destroys it.
        mWebView = new WebView(getApplicationContext());
        ll.addView(mWebView);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);// 启用javascript
        mWebView.getSettings().setSupportZoom(true);//设置可以拉伸缩放
        mWebView.getSettings().setBuiltInZoomControls(true);//设置可以支持缩放
        mWebView.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放。
        mWebView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUserAgentString("User-Agent:Android");
        mWebView.setWebChromeClient(new ProgressChromeClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new android.webkit.WebViewClient());
        // With no tip id a fixed site is loaded without the extra headers.
        if (id == 0) {
            mWebView.loadUrl("http://www.wealth-helper.example");
        } else {
            mWebView.loadUrl(HttpUtil.getTipInfoAddress(id), extraHeaders);
        }
        // The read mark is sent even when id is 0, with the path /0/tipInfo/0; the reply is
        // ignored by updateUI.
        dataLoader.processPutJsonObjectRequest(HttpUtil.getReadTipInfoAddress(id), null, APIType.GetTipRead, "/0/tipInfo/" + id, null);
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            // The bar is hidden once progress reaches 100 and is not shown again for later loads.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Left empty: the GetTipRead reply needs no change on screen.
     */
    @Override
    public void updateUI(String result, int what, boolean isSuccess) {

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from ll and stopped before destroy, and both references are
        // dropped.
        ll.removeAllViews();
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        ll = null;
        pb.setVisibility(View.GONE);
        super.onDestroy();
    }
}
