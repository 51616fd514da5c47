/*
 * Shows one investment strategy page in a web view and lets the user share it or mark it as a
 * favorite. The strategy passed in the launching intent drives everything: its text URL is loaded,
 * its share data fills the four shared fields, and its id is used to query and change its favorite
 * state on the server. A favorite change updates favoriteStatus and the button image only after
 * the server confirms it, then notifies every listener in the static iStrategyOperations list.
 * Share results from the platform listener are posted as Messages through mHandler, and
 * handleMessage turns them into a toast for success, failure or cancel. A user who is not logged
 * in is sent to LoginActivity, and the favorite state is fetched again when that activity returns.
 */
package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.account.LoginActivity;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IStrategyOperation;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.AddInvestStrategyFavoriteDto;
import com.weldato.xgassistant.model.response.InvestStrategyFavoriteStatusDto;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.ui.jsbridge.BridgeWebView;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebViewStrategyActivity extends BaseActivity implements
        View.OnClickListener, PlatformActionListener, Handler.Callback {

    /**
     * Set as Message.what on each share result message, but handleMessage ignores it and branches
     * on arg1 alone.
     */
    private static final int MSG_ACTION_CCALLBACK = 2;
    /**
     * 页面回调Handler
     */
    private Handler mHandler = new Handler(this);
    /**
     * 页面回调的接口
     */
    public static List<IStrategyOperation> iStrategyOperations = new ArrayList<>();

    @Bind(R.id.mWebView)
    BridgeWebView mWebView;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.btnShare)
    ImageButton btnShare;
    @Bind(R.id.btnFavorite)
    ImageButton btnFavorite;

    private AlertDialog dialog;
    private OnekeyShare oks;
    private InvestStrategyListDto investStrategyListDto;
    /**
     * Holds the last favorite state the server reported; it decides whether a favorite click
     * removes or adds, and it changes only in success callbacks.
     */
    private boolean favoriteStatus;

    /**
     * These are copied from the strategy in setViewStatus and stay null if no strategy was passed;
     * every share option reads them when it is clicked, not when the sheet opens.
     */
    private String sharedTitle;
    private String sharedText;
    private String sharedLinkUrl;
    private String sharedImageUrl;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // Reads the strategy stored under the extra key "NewsFragment"; if the extra is missing
        // the field stays null, which setViewStatus checks before loading anything.
        investStrategyListDto = (InvestStrategyListDto) intent.getSerializableExtra("NewsFragment");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // The share helper and the dialog are each created once here and reused by every share
        // click, so each click reconfigures the same helper and reshows the same dialog.
        oks = new OnekeyShare();
        dialog = new AlertDialog.Builder(context).create();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_webview_strategy);
    }

    @Override
    protected void onResume() {
        // Records an analytics event each time the page comes to the foreground, not only when it
        // is first created.
        super.onResume();
        //埋点
        UmsAgent.onEvent(context, "gl_xiangqing");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        btnShare.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        // This matches the 0 to 100 scale in which WebChromeClient reports progress, so
        // onProgressChanged can pass newProgress straight to the bar.
        pb.setMax(100);
        mWebView.setWebChromeClient(new ProgressChromeClient());
        // Without a strategy the page stays blank and the share fields stay null.
        if (investStrategyListDto != null) {
            mWebView.loadUrl(investStrategyListDto.getTextUrl());
            sharedTitle = investStrategyListDto.getShareVO().getShareTtitle();
            sharedText = investStrategyListDto.getShareVO().getShareContent();
            sharedLinkUrl = investStrategyListDto.getShareVO().getSharePageUrl();
            sharedImageUrl = investStrategyListDto.getShareVO().getSharePicUrl();
            // The favorite state is queried only for a logged-in user. Otherwise favoriteStatus
            // keeps its default of false, and the button keeps its layout image until a login is
            // made through the favorite button.
            if (XgLoginAccountManager.getInstance().isLogined()) {
                appAction.checkMemberFavoriteInvestStrategy(investStrategyListDto.getId(), new ActionCallbackListener<ApiResponse<InvestStrategyFavoriteStatusDto>>() {
                    @Override
                    public void onSuccess(final ApiResponse<InvestStrategyFavoriteStatusDto> data) throws Exception {
                        // The flag and the image are set together, so the next click picks remove
                        // or add in line with what the user sees; gonglue_wzss_h is the image used
                        // for a favorite.
                        if (data.getObj().isFavoriteStatus()) {
                            favoriteStatus = true;
                            btnFavorite.setImageResource(R.mipmap.gonglue_wzss_h);
                        } else {
                            favoriteStatus = false;
                            btnFavorite.setImageResource(R.mipmap.gonglue_wzss);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // On failure the flag and the image are left as they were, and only the
                        // error for errorCode is shown.
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnShare:
                // The dialog is shown before its window is set up. setContentView then replaces
                // the window content, so every share click inflates the sheet again and attaches
                // fresh listeners to its new views.
                dialog.show();
                Window window = dialog.getWindow();
                // A transparent background, bottom gravity and the shareDialog window animation
                // present the sheet at the bottom of the screen.
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setContentView(R.layout.layout_share_windows);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.shareDialog);
                LinearLayout lvCancel = (LinearLayout) window.findViewById(R.id.lvCancel);
                lvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tvWeixin = (TextView) window.findViewById(R.id.tvWeixin);
                tvWeixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点
                        UmsAgent.onEvent(context, "gl_fx_wx");
                        // This option shares through the OnekeyShare helper in silent mode, taking
                        // the title, text, image and link from the shared fields.
                        oks.setPlatform(Wechat.NAME);
                        oks.setTitle(sharedTitle);
                        oks.setText(sharedText);
                        oks.setSilent(true);
                        oks.setImageUrl(sharedImageUrl);
                        oks.setUrl(sharedLinkUrl);
                        oks.show(WebViewStrategyActivity.this);
                    }
                });
                TextView tvCircle = (TextView) window.findViewById(R.id.tvCircle);
                tvCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点
                        UmsAgent.onEvent(context, "gl_fx_pyq");
                        // This option disables SSO during authorization and then shares through
                        // the same helper object as the previous option.
                        oks.disableSSOWhenAuthorize();
                        oks.setPlatform(WechatMoments.NAME);
                        oks.setTitle(sharedTitle);
                        oks.setText(sharedText);
                        oks.setImageUrl(sharedImageUrl);
                        oks.setUrl(sharedLinkUrl);
                        oks.show(WebViewStrategyActivity.this);
                    }
                });
                TextView tvCollection = (TextView) window.findViewById(R.id.tvCollection);
                tvCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This entry sits in the share sheet but does not share. It opens
                        // sharedLinkUrl with an ACTION_VIEW intent, so the system picks an app to
                        // show the link.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(sharedLinkUrl);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                TextView tvSina = (TextView) window.findViewById(R.id.tvSina);
                tvSina.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点
                        UmsAgent.onEvent(context, "gl_fx_wb");
                        // This option shares directly through the platform object rather than the
                        // helper. Registering this activity as the listener routes the result to
                        // onComplete, onError or onCancel.
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(sharedTitle);
                        sp.setText(sharedText);
                        sp.setImageUrl(sharedImageUrl);
                        sp.setUrl(sharedLinkUrl);
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.SSOSetting(false);  //设置false表示使用SSO授权方式
                        weibo.setPlatformActionListener(WebViewStrategyActivity.this); // 设置分享事件回调
                        weibo.share(sp);
                    }
                });
                TextView tvQzone = (TextView) window.findViewById(R.id.tvQzone);
                tvQzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This option and the next one pass the link twice, as title link and as
                        // site link, where the previous direct share used setUrl.
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(sharedTitle);
                        sp.setTitleUrl(sharedLinkUrl);
                        sp.setText(sharedText);
                        sp.setImageUrl(sharedImageUrl);
                        sp.setSiteUrl(sharedLinkUrl);
                        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                        qzone.SSOSetting(false);  //设置false表示使用SSO授权方式
                        qzone.setPlatformActionListener(WebViewStrategyActivity.this); // 设置分享事件回调
                        qzone.share(sp);
                    }
                });
                TextView tvQQ = (TextView) window.findViewById(R.id.tvQQ);
                tvQQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点
                        UmsAgent.onEvent(context, "gl_fx_qq");
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(sharedTitle);
                        sp.setTitleUrl(sharedLinkUrl);
                        sp.setText(sharedText);
                        sp.setImageUrl(sharedImageUrl);
                        sp.setSiteUrl(sharedLinkUrl);
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.SSOSetting(false);  //设置false表示使用SSO授权方式
                        qq.share(sp);
                    }
                });
                break;
            case R.id.btnFavorite:
                //埋点
                UmsAgent.onEvent(context, "gl_shoucang");
                // A logged-in user toggles the favorite on the server. Anyone else is sent to
                // login for a result with request code 1, which onActivityResult handles.
                if (XgLoginAccountManager.getInstance().isLogined()) {
                    AddInvestStrategyFavoriteDto addInvestStrategyFavoriteDto = new AddInvestStrategyFavoriteDto();
                    addInvestStrategyFavoriteDto.setInvestStrategyId(investStrategyListDto.getId());
                    // favoriteStatus picks the call: true removes the favorite and false adds it.
                    // For example, a page loaded as a favorite sends a remove on the first click
                    // and an add on the second, provided the first call succeeded.
                    if (favoriteStatus) {
                        appAction.removeInvestStrategyFavorite(addInvestStrategyFavoriteDto, new ActionCallbackListener<ApiResponse<Void>>() {
                            @Override
                            public void onSuccess(ApiResponse<Void> data) throws Exception {
                                ToastUtil.getInstance().showFavorite(context, "已取消");
                                btnFavorite.setImageResource(R.mipmap.gonglue_wzss);
                                favoriteStatus = false;
                                // Each listener in the static list is called inside its own try
                                // block. A listener that throws does not stop the others and does
                                // not undo the state already set above.
                                for (IStrategyOperation handler : iStrategyOperations) {
                                    try {
                                        handler.onDeleteStrategy(investStrategyListDto);
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                ResponseMessageType.showError(context, errorCode);
                            }
                        });
                    } else {
                        appAction.addInvestStrategyFavorite(addInvestStrategyFavoriteDto, new ActionCallbackListener<ApiResponse<Void>>() {
                            @Override
                            public void onSuccess(ApiResponse<Void> data) throws Exception {
                                ToastUtil.getInstance().showFavorite(context, "已收藏");
                                btnFavorite.setImageResource(R.mipmap.gonglue_wzss_h);
                                favoriteStatus = true;
                                // Listeners are notified here in the same way as for removal,
                                // through onAddStrategy; an exception from any one listener is
                                // swallowed.
                                for (IStrategyOperation handler : iStrategyOperations) {
                                    try {
                                        handler.onAddStrategy(investStrategyListDto);
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                ResponseMessageType.showError(context, errorCode);
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("ForResult", true);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the login launch, is handled, and it fetches the favorite state
        // again whatever resultCode came back.
        switch (requestCode) {
            case 1:
                // This repeats the state update from setViewStatus, so a strategy already saved as
                // a favorite on the account shows as one after login.
                appAction.checkMemberFavoriteInvestStrategy(investStrategyListDto.getId(), new ActionCallbackListener<ApiResponse<InvestStrategyFavoriteStatusDto>>() {
                    @Override
                    public void onSuccess(final ApiResponse<InvestStrategyFavoriteStatusDto> data) throws Exception {
                        if (data.getObj().isFavoriteStatus()) {
                            favoriteStatus = true;
                            btnFavorite.setImageResource(R.mipmap.gonglue_wzss_h);
                        } else {
                            favoriteStatus = false;
                            btnFavorite.setImageResource(R.mipmap.gonglue_wzss);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
                break;
        }
    }

    /**
     * 取消分享
     */
    @Override
    public void onCancel(Platform platform, int i) {
        // Each share callback packs its outcome into arg1 (1 success, 2 failure, 3 cancel) with
        // the action code in arg2. It posts the Message through mHandler, which was built with
        // this activity as its Callback on the thread that created the activity, so handleMessage
        // shows the toast on that thread whichever thread called back.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = i;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only arg1 is read here; what, arg2 and obj are set by the senders but never used. An
        // arg1 outside 1 to 3 shows nothing.
        switch (msg.arg1) {
            case 1:
                ToastUtil.getInstance().showSuccess(context, "分享成功");
                break;
            case 2:
                ToastUtil.getInstance().showWarning(context, "分享失败");
                break;
            case 3:
                ToastUtil.getInstance().showWarning(context, "分享取消");
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * 分享成功
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    /**
     * 分享失败
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Unlike the other two callbacks, this one puts the throwable in obj rather than the
        // platform; handleMessage reads neither.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = i;
        msg.obj = throwable;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Child views are removed before the web view is destroyed. The reference is then
            // cleared, so a later pass through this block skips it.
            if (mWebView != null) {
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * WebView中的自定义进度条
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // Progress feeds the bar directly. At 100 the bar is hidden, and nothing here
                // makes it visible again.
                pb.setProgress(newProgress);
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The super call still runs if updating the bar threw, because the exception is caught
            // and printed above.
            super.onProgressChanged(view, newProgress);
        }
    }
}
