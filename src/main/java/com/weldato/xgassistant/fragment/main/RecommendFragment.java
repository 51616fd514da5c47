/*
 * Hosts a bridged web page and turns requests the page sends through the JavaScript bridge into
 * native screen launches. getAndSetViews loads the page when the network is available and shows
 * the error view otherwise; the retry button runs that same check again. Each bridge message is
 * JSON that is first parsed for its name, which picks the target screen. Some cases parse it a
 * second time with a typed parameter to get the data they forward.
 */
package com.weldato.xgassistant.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewActivity;
import com.weldato.xgassistant.activity.recommended.BenefitMessageActivity;
import com.weldato.xgassistant.activity.recommended.BenefitMessageDetailActivity;
import com.weldato.xgassistant.activity.recommended.MakeGroupActivity;
import com.weldato.xgassistant.activity.recommended.ProductRankActivity;
import com.weldato.xgassistant.activity.recommended.ProductRechoseConfigActivity;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.util.ViewUrl;
import com.weldato.xgassistant.model.WebApiResponse;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.model.response.ConcentrationDto;
import com.weldato.xgassistant.ui.jsbridge.BridgeHandler;
import com.weldato.xgassistant.ui.jsbridge.BridgeWebView;
import com.weldato.xgassistant.ui.jsbridge.CallBackFunction;
import com.weldato.xgassistant.ui.jsbridge.DefaultHandler;
import com.weldato.xgassistant.ui.widget.LoadingLayout;

/**
 * 新手专区
 */
public class RecommendFragment extends BaseFragment {
    public static final String TAG = "RecommendFragment";

    @Bind(R.id.mWebView)
    BridgeWebView mWebView;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    public static RecommendFragment instantiation(int position) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_recommend;
    }

    @Override
    public void getAndSetViews() {

        mWebView.setDefaultHandler(new DefaultHandler());

        if (XGUtils.checkNetworkStatus(context)) {
            loading_layout.showLoading();
            // The current time in milliseconds goes into a t query parameter, so each load asks
            // for a distinct URL and a cached copy of an earlier load is not reused.
            mWebView.loadUrl(ViewUrl.getNewUserBuyProductView() + "?t=" + System.currentTimeMillis());
        } else {
            loading_layout.showError();
        }
        mWebView.setView(loading_layout);

        // 注册跳转到原生页面的方法
        mWebView.registerHandler("weldato", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The first parse uses Void as the parameter type only to read the name; cases
                // that need the payload parse the same string again with their own type.
                WebApiResponse<Void> webApiResponse = GsonUtil.getInstance().fromJson(data, new TypeToken<WebApiResponse<Void>>() {
                }.getType());

                // Cases that need extras build the intent here and launch it once after the
                // switch; the simple cases start their activity directly and leave this null.
                Intent intent = null;
                // Names with no matching case fall to default and launch nothing.
                switch (webApiResponse.getName()) {
                    case "bonus-activities":// 福利
                        startActivity(new Intent(context, BenefitMessageActivity.class));
                        break;

                    case "product-screening":
                        // Any cached value under monitorPlatformList leads to the ranking screen.
                        // Only a missing entry sends the user to the configuration screen, with
                        // its TAG extra set to false.
                        String monitorPlatformsjon = xgApplication.getACache().getAsString("monitorPlatformList");
                        if (monitorPlatformsjon != null)
                            startActivity(new Intent(context, ProductRankActivity.class));
                        else {
                            intent = new Intent(context, ProductRechoseConfigActivity.class);
                            intent.putExtra(ProductRechoseConfigActivity.TAG, false);
                        }
                        break;

                    case "customized-combination":// 定制主题
                        startActivity(new Intent(context, MakeGroupActivity.class));
                        break;

                    case "concentration":
                        UmsAgent.onEvent(context, "tj_tj_xinshoubiao");
                        WebApiResponse<ConcentrationDto> concentrationDtoWebApiResponse = GsonUtil.getInstance().fromJson(data, new TypeToken<WebApiResponse<ConcentrationDto>>() {
                        }.getType());
                        intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("Website", concentrationDtoWebApiResponse.getParam().getUrl());
                        break;

                    case "banner-activity":// 福利详情
                        WebApiResponse<BenefitMessageListDto> benefitMessageListDtoWebApiResponse = GsonUtil.getInstance().fromJson(data, new TypeToken<WebApiResponse<BenefitMessageListDto>>() {
                        }.getType());
                        // The event name embeds the banner's index, so index 3 reports
                        // tj_banner_3z.
                        UmsAgent.onEvent(context, "tj_banner_" + benefitMessageListDtoWebApiResponse.getParam().getIndex() + "z");
                        intent = new Intent(context, BenefitMessageDetailActivity.class);
                        intent.putExtra("BenefitMessageActivity", benefitMessageListDtoWebApiResponse.getParam());
                        break;

                    default:
                        break;
                }
                if (intent != null)
                    startActivity(intent);
            }
        });
        // Retry repeats the network check and page load from above, with a fresh timestamp.
        loading_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XGUtils.checkNetworkStatus(context)) {
                    loading_layout.showLoading();
                    mWebView.loadUrl(ViewUrl.getNewUserBuyProductView() + "?t=" + System.currentTimeMillis());
                } else {
                    loading_layout.showError();
                }
            }
        });
    }
}
