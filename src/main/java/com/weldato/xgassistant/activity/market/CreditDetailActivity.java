/*
 * Shows a platform's credit record page inside a bridge web view and turns messages from that page
 * into native screens. The platform id comes in as the "creditDetailId" extra, which
 * CreditRecordActivity sets, and is passed into the page address in setViewStatus. A page message
 * named "official-website" opens WebViewActivity with the address the page supplied.
 */
package com.weldato.xgassistant.activity.market;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewActivity;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.core.util.ViewUrl;
import com.weldato.xgassistant.model.WebApiResponse;
import com.weldato.xgassistant.model.response.ConcentrationDto;
import com.weldato.xgassistant.ui.jsbridge.BridgeHandler;
import com.weldato.xgassistant.ui.jsbridge.BridgeWebView;
import com.weldato.xgassistant.ui.jsbridge.CallBackFunction;
import com.weldato.xgassistant.ui.jsbridge.DefaultHandler;

public class CreditDetailActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;


    @Bind(R.id.mWebView)
    BridgeWebView mWebView;


    /**
     * Platform id from the intent. It is 0 when the extra is absent, and then 0 is what
     * ViewUrl.getCreditDetailView receives.
     */
    private int platformId;


    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        platformId = intent.getIntExtra("creditDetailId", 0);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_credit_detail);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.credit_record));

        mWebView.setDefaultHandler(new DefaultHandler());
        // The "?t=" query carries the current time in milliseconds, so each opening of the screen
        // requests a URL that differs from every earlier one.
        mWebView.loadUrl(ViewUrl.getCreditDetailView(platformId)+"?t="+System.currentTimeMillis());
        // Messages named "weldato" from the page arrive here as JSON in a
        // WebApiResponse<ConcentrationDto> envelope.
        mWebView.registerHandler("weldato", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                WebApiResponse<ConcentrationDto> concentrationDtoWebApiResponse = GsonUtil.getInstance().fromJson(data, new TypeToken<WebApiResponse<ConcentrationDto>>() {
                }.getType());
                // Stays null for any message name other than "official-website", and then nothing
                // is started; the callback function is not called on either path.
                Intent intent = null;
                switch (concentrationDtoWebApiResponse.getName()) {

                    case "official-website":
                        //官网网址
                        intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("Website", concentrationDtoWebApiResponse.getParam().getUrl());
                        break;
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }
}
