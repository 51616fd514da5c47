/*
 * Shows a guarantee institution's profile page in a WebView, titled "担保方档案". The institution DTO
 * comes from the intent key "SerialDetailActivity" in beforeInitView, and setViewStatus builds the
 * page address from its institution id.
 */
package com.weldato.xgassistant.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dto.market.GuaranteeInstitutionsSumDto;
import com.weldato.xgassistant.utils.HttpUtil;

/**
 * 担保方档案
 */
public class SecuredPartyActivity extends BaseActivity {

    @InjectView
    private WebView webViSite;
    @InjectView
    private TextView tvTitle;

    private GuaranteeInstitutionsSumDto grarantGuaranteeInstitutionsSumDto;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        grarantGuaranteeInstitutionsSumDto = (GuaranteeInstitutionsSumDto) getIntent().getSerializableExtra("SerialDetailActivity");
    }

    @Override
    public void initView() {
        super.initView();
        this.setContentView(R.layout.activity_webview);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("担保方档案");
        // JavaScript is enabled before the first loadUrl, so it applies to that page too.
        webViSite.getSettings().setJavaScriptEnabled(true);
        webViSite.loadUrl(HttpUtil.getWebSecuredPartyAddress(grarantGuaranteeInstitutionsSumDto.getInstId()));
        // The client is installed after loadUrl is called, but before the page starts loading.
        webViSite.setWebViewClient(new HelloWebViewClient());
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in the same WebView and returns true, so links stay in the app and
            // are not handed to an external browser.
            view.loadUrl(url);
            return true;
        }
    }

}
