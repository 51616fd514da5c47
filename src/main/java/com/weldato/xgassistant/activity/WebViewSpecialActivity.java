package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;

/**
 * Shows an outside page, such as the page where a benefit campaign is joined, in a plain web view:
 * the "Website" extra is its address and the "title" extra the text of the title bar. Links the
 * page follows open in the same view.
 */
public class WebViewSpecialActivity extends BaseActivity {

    private TextView tvTitle;
    private ProgressBar pb;
    private WebView mWebView;

    private String website;
    private String title;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        website = intent.getStringExtra("Website");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_webview_special);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        pb = (ProgressBar) findViewById(R.id.pb);
        mWebView = (WebView) findViewById(R.id.mWebView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(title);
        pb.setMax(100);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.loadUrl(website);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }
}
