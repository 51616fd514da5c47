/*
 * Shows a benefit message's detail page in a bridge web view and lets the user join the activity
 * or share it. Message data comes either from a serialized list item in the launching intent or
 * from a fetch by the message id in a push extra. Both paths fill the same id, URL, title and
 * share fields, and btnGo and the share dialog later read them. Share results from platform
 * callbacks are posted to mHandler, whose handleMessage picks a toast by arg1.
 */
package com.weldato.xgassistant.activity.recommended;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.reflect.TypeToken;
import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewSpecialActivity;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.core.util.ViewUrl;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.model.response.BnfBenefitMessage;
import com.weldato.xgassistant.model.response.JPushData;
import com.weldato.xgassistant.ui.jsbridge.BridgeWebView;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Implements the share platform's action listener to receive share results, and Handler.Callback
 * so those results are handled through mHandler.
 */
public class BenefitMessageDetailActivity extends BaseActivity implements PlatformActionListener , Handler.Callback {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.mWebView)
    BridgeWebView mWebView;
    /**
     * Null when the intent lacks the extra; then only the push path in setViewStatus can fill the
     * fields below.
     */
    private BenefitMessageListDto benefitMessageListDto;
    /**
     * Created once in beforeInitView and configured again by each of the two one-key share buttons
     * before it is shown.
     */
    private OnekeyShare oks;
    /**
     * Created once in beforeInitView; shown only when the share button is tapped.
     */
    private AlertDialog dialog;
    /**
     * The three share fields stay null until one of the two loading paths in setViewStatus sets
     * them.
     */
    private String sharedTitle;
    private String sharedLinkUrl;
    private String sharedText;
    /**
     * Page opened by btnGo; null if no message was loaded.
     */
    private String messageRelatedUrl;
    private String title;
    /**
     * Message id sent with the attend log in btnGo; stays 0 until a message is loaded.
     */
    private int id;
    /**
     * Tags messages posted by the share callbacks, though handleMessage switches on arg1, not on
     * this value.
     */
    private static final int MSG_ACTION_CCALLBACK = 2;
    /**
     * Brings the share callbacks' results to handleMessage below, on the main thread.
     */
    private Handler mHandler = new Handler(this);

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // A missing extra gives null, which setViewStatus checks before using it.
        benefitMessageListDto = (BenefitMessageListDto) getIntent().getSerializableExtra("BenefitMessageActivity");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        oks = new OnekeyShare();
        dialog = new AlertDialog.Builder(this.context).create();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_news_benefit_messagedetail);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Records the event on every resume, so returning from a share or from the joined page
        // counts again.
        UmsAgent.onEvent(context, "tj_hd_xiangqing");//活动详情计数事件
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("红包活动");
        // A max of 100 matches the 0–100 range WebChromeClient reports, so ProgressChromeClient
        // can pass the value straight through.
        pb.setMax(100);
        // Set before any loadUrl below so the progress of the first load is shown.
        mWebView.setWebChromeClient(new ProgressChromeClient());
        // List path: copies the message's fields and loads its detail page, whose address ViewUrl
        // builds from the id.
        if (benefitMessageListDto != null) {
            this.id = benefitMessageListDto.getId();
            messageRelatedUrl = benefitMessageListDto == null ? null : benefitMessageListDto.getMessageRelatedUrl();
            title = benefitMessageListDto.getTitle();
            this.sharedLinkUrl = benefitMessageListDto.getSharedLinkUrl();
            this.sharedText = benefitMessageListDto.getSharedText();
            // The share title reuses the message title.
            this.sharedTitle = benefitMessageListDto.getTitle();
            mWebView.loadUrl(benefitMessageListDto != null ? ViewUrl.getBenefitMessageDetailAddress(benefitMessageListDto.getId()) : null);
        }
        //从推送启动时，按推送中的消息ID重新加载页面
        //得到当前Activity下的Intent，最初启动的Intent
        Intent intent = getIntent();
        // Push path: runs even after the list path, so a push message, when present, overwrites
        // the fields and reloads the page.
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Type type = new TypeToken<JPushData>() {
            }.getType();
            // The push's JSON extra is parsed into JPushData; when parsing yields null, nothing is
            // fetched.
            JPushData jPushData = GsonUtil.getInstance().fromJson(extras, type);
            if (jPushData != null) {
                // The callback fills the same fields as the list path and loads the detail page
                // for the returned id.
                appAction.getBenefitMessageById(jPushData.getMessageID(), true, new ActionCallbackListener<ApiResponse<BnfBenefitMessage>>() {
                    @Override
                    public void onSuccess(ApiResponse<BnfBenefitMessage> data) throws Exception {
                        // showMessage decides from the return code whether the response is usable;
                        // otherwise the activity closes.
                        if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                            BenefitMessageDetailActivity.this.id = data.getObj().getId();
                            messageRelatedUrl = data.getObj() == null ? null : data.getObj().getMessageRelatedUrl();
                            title = data.getObj().getTitle();
                            sharedLinkUrl = data.getObj().getSharedLinkUrl();
                            sharedText = data.getObj().getSharedText();
                            sharedTitle = data.getObj().getTitle();
                            BenefitMessageDetailActivity.this.mWebView.loadUrl(data.getObj() != null ? ViewUrl.getBenefitMessageDetailAddress(data.getObj().getId()) : null);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // A failed fetch also closes the activity, since there is no page to show.
                        ResponseMessageType.showError(context, errorCode);
                        finish();
                    }
                });
            }
        }

    }

    //点击参与按钮
    public void btnGo(View v) {
        UmsAgent.onEvent(context, "tj_hd_canyu");//活动参与计数事件
        // The attend log is sent without waiting for its result; the joined page opens right away
        // below.
        appAction.addBenefitAttendLog(id, new ActionCallbackListener<ApiResponse<Void>>() {
            @Override
            public void onSuccess(ApiResponse<Void> data) throws Exception {
                ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage());
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
        //点击跳转到参与页面
        Intent intent = new Intent(context, WebViewSpecialActivity.class);
        // Both values come from whichever path last loaded the message.
        intent.putExtra("Website", messageRelatedUrl);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @OnClick(R.id.btnShare)
    void Share() { //分享功能点击之后，下部弹出分享的形式
        // The window is set up after show() so the share layout replaces the dialog's own content.
        // Because the layout is set again on each tap, every listener below is attached again each
        // time.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹窗布局
        window.setContentView(R.layout.layout_share_windows);
        window.setGravity(Gravity.BOTTOM);//这句设置底部显示
        window.setWindowAnimations(R.style.shareDialog);
        //取消
        LinearLayout lvCancel = (LinearLayout) window.findViewById(R.id.lvCancel);
        lvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); //让弹窗消失
            }
        });
        //微信
        TextView tvWeixin = (TextView) window.findViewById(R.id.tvWeixin);
        tvWeixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(context, "tj_hd_fx_wx");//活动点击分享微信计数事件
                // Parameters go through oks, which runs its own share flow; no action listener is
                // set here.
                oks.setPlatform(Wechat.NAME);
                oks.setTitle(sharedTitle);
                oks.setText(sharedText);
                oks.setSilent(true);
                oks.setImagePath(BitmapUtil.getShareLogoPic(context));
                oks.setUrl(sharedLinkUrl);
                oks.show(BenefitMessageDetailActivity.this);
            }
        });

        //朋友圈
        TextView tvCircle = (TextView) window.findViewById(R.id.tvCircle);
        tvCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(context, "tj_hd_fx_pyq");//活动点击分享朋友圈计数事件
                // SSO is turned off for this button before oks is configured.
                oks.disableSSOWhenAuthorize();
                oks.setPlatform(WechatMoments.NAME);
                oks.setTitle(sharedTitle);
                oks.setText(sharedText);
                oks.setImagePath(BitmapUtil.getShareLogoPic(context));
                oks.setUrl(sharedLinkUrl);
                oks.show(BenefitMessageDetailActivity.this);
            }
        });

        //收藏：用浏览器打开分享链接
        TextView tvCollection = (TextView) window.findViewById(R.id.tvCollection);
        tvCollection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing to open when no shared link was loaded, since sharedLinkUrl
                // stays null in that case.
                if (sharedLinkUrl == null) {
                    return;
                }
                Intent intent = new Intent();
                // A view intent carrying the link lets the system choose a browser or another
                // handler for it.
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(sharedLinkUrl);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        //新浪
        TextView tvSina = (TextView) window.findViewById(R.id.tvSina);
        tvSina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(context, "tj_hd_fx_wb");//活动点击分享新浪微博计数事件
                // The direct-share buttons build ShareParams and call share on the platform
                // themselves.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharedTitle);
                sp.setText(sharedText);
                sp.setImagePath(BitmapUtil.getShareWeiboPic(context));
                sp.setUrl(sharedLinkUrl);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                //关闭sso授权
                weibo.SSOSetting(false);
                // With this activity as listener, the result returns through onComplete, onError
                // or onCancel.
                weibo.setPlatformActionListener(BenefitMessageDetailActivity.this);
                // 执行图文分享
                weibo.share(sp);
            }
        });

        //QQ空间
        TextView tvQzone = (TextView) window.findViewById(R.id.tvQzone);
        tvQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharedTitle);
                // This platform takes the link as title URL and site URL instead of setUrl.
                sp.setTitleUrl(sharedLinkUrl); // 标题的超链接
                sp.setText(sharedText);
                sp.setImagePath(BitmapUtil.getShareLogoPic(context));
                sp.setSiteUrl(sharedLinkUrl);
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.SSOSetting(false);
                qzone.setPlatformActionListener(BenefitMessageDetailActivity.this); // 设置分享事件回调
                // 执行图文分享
                qzone.share(sp);
            }
        });

        //QQ好友
        TextView tvQQ = (TextView) window.findViewById(R.id.tvQQ);
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(context, "tj_hd_fx_qq");//分享QQ计数事件
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharedTitle);
                sp.setTitleUrl(sharedLinkUrl);
                sp.setText(sharedText);
                sp.setImagePath(BitmapUtil.getShareLogoPic(context));
                sp.setSiteUrl(sharedLinkUrl);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.SSOSetting(false);
                // 执行图文分享
                qq.share(sp);
            }
        });
    }
    @Override//分享取消回调
    public void onCancel(Platform platform, int action) {
        // The arg1 codes are 1 success, 2 failure and 3 cancel, matching the cases in
        // handleMessage. Posting to mHandler, which was created with the activity on the main
        // thread, moves the toast onto that thread.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Only arg1 is read; what, arg2 and obj are set by the callbacks but unused here.
        // Returning false lets the Handler's own handleMessage run as well.
        switch (msg.arg1) {
            case 1: {
                // 成功
                ToastUtil.getInstance().showSuccess(context, "分享成功");
            }
            break;
            case 2: {
                // 失败
                ToastUtil.getInstance().showWarning(context, "分享失败");
            }
            break;
            case 3: {
                // 取消
                ToastUtil.getInstance().showWarning(context, "分享取消");
            }
            break;
        }
        return false;
    }
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Here obj carries the Throwable, while the other two callbacks put the Platform in it.
        t.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        mHandler.sendMessage(msg);
    }
    @Override
    protected void onDestroy() {
        // The web view's child views are removed before destroy. Nulling the field makes a second
        // pass skip the block, and any exception is printed so it does not escape onDestroy.
        super.onDestroy();
        try {
            if(mWebView != null) {
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A chrome client, used only for load progress.
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // Once progress reaches 100 the bar is set to GONE, and nothing here shows it
                // again, so it stays hidden for any later load, such as the push-path reload.
                pb.setProgress(newProgress);
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
