/*
 * Shows one benefit message in a WebView and lets the user share it or take part in the activity.
 * beforeInitView reads the BenefitMessageListDto from the intent and sets up ShareSDK, the share
 * dialog and a DataLoader. initView sets the layout and starts two threads that write the share
 * images to disk. setViewStatus copies the share text from the dto, builds a WebView inside ll and
 * loads the detail URL with device headers. Share fills a bottom dialog whose buttons share
 * through OnekeyShare or Platform calls; the platform callbacks post to mHandler, and
 * handleMessage shows a toast for the result.
 */
package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.BenefitMessageListDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.XGUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 名称：红包详情（WebView）
 * 描述：显示加载HTML代码
 */
public class BenefitMessageDetailActivity extends BaseActivity implements PlatformActionListener, Handler.Callback, IDataLoader {
    /**
     * Filled in by the companion ViewBinder. ll is the container that receives the WebView at
     * runtime, and pb shows that WebView's load progress.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.ll)
    LinearLayout ll;
    /**
     * Created in setViewStatus only when a dto is present, and destroyed and cleared in finish.
     */
    private WebView mWebView;
    /**
     * Comes from the intent extra keyed "BenefitMessageActivity". It is null when that extra is
     * absent.
     */
    private BenefitMessageListDto benefitMessageListDto;
    private AlertDialog dialog;
    private DataLoader dataLoader;

    /**
     * Restores the WebView's back/forward history, but only when a saved bundle exists.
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
        // Saves the WebView state into the same bundle that restoreState later hands back.
        mWebView.saveState(outState);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        benefitMessageListDto = getIntent().getParcelableExtra("BenefitMessageActivity");
        // ShareSDK is initialised here, before Share creates any ShareParams or calls getPlatform.
        ShareSDK.initSDK(getApplicationContext());
        oks = new OnekeyShare();
        // A single dialog is reused. Every Share press sets its content again and rebinds all of
        // its buttons.
        dialog = new AlertDialog.Builder(context).create();
        // This activity is both the context and the IDataLoader callback, so request results come
        // back to updateUI.
        dataLoader = new DataLoader(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_news_benefit_messagedetail);
        // Each thread sets exactly one static path: this one sets TEST_IMAGE and the next sets
        // TEST_IMAGE1. The paths are only filled in once these threads have run.
        new Thread() {
            public void run() {
                initImagePath();
            }
        }.start();
        new Thread() {
            public void run() {
                initImagePath1();
            }
        }.start();

    }
    @Override
    public void initAnalyzeData() {
        super.initAnalyzeData();
        ZhugeSDK.getInstance().track(context, "4.2.1P薅羊毛详情");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("红包活动");
        // With no dto, no WebView is created and nothing loads. sharedLinkUrl, sharedText and
        // sharedTitle then keep their default null.
        if (benefitMessageListDto != null) {
            sharedLinkUrl = benefitMessageListDto.getSharedLinkUrl();
            sharedText = benefitMessageListDto.getSharedText();
            sharedTitle = benefitMessageListDto.getTitle();

            // loadUrl(url, headers) sends these headers only with this first request, not with
            // links the page follows later.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Device-Type", "Android/Phone");
            extraHeaders.put("Device-UniqueCode", XGUtils.getDeviceId(context));
            // The WebView is built from the application context and added to ll in code, which
            // lets finish remove it and destroy it.
            mWebView = new WebView(getApplicationContext());
            ll.addView(mWebView);
            // onProgressChanged reports progress from 0 to 100, so a max of 100 maps progress
            // straight onto the bar.
            pb.setMax(100);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // 设置可以支持缩放
            mWebView.getSettings().setSupportZoom(true);
            // 设置出现缩放工具
            mWebView.getSettings().setBuiltInZoomControls(true);
            //扩大比例的缩放
            mWebView.getSettings().setUseWideViewPort(true);
            // 缩放至屏幕大小
            mWebView.getSettings().setLoadWithOverviewMode(true);
            //改变开启缓存
            mWebView.getSettings().setAppCacheEnabled(true);
            // 开启DOM storage API 功能
            mWebView.getSettings().setDomStorageEnabled(true);
            //设置用户自定义参数
            mWebView.getSettings().setUserAgentString("User-Agent:Android");
            // 设置进度监听
            mWebView.setWebChromeClient(new ProgressChromeClient());
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser app.
            mWebView.setWebViewClient(new android.webkit.WebViewClient());
            // 加载需要显示的网页
            mWebView.loadUrl(benefitMessageListDto != null ? HttpUtil.getBenefitMessageDetailAddress(
                    benefitMessageListDto.getId()) : null, extraHeaders);
        }
    }

    /**
     * Results of the LogBenefitAttend request sent from btnGo are ignored here.
     */
    @Override
    public void updateUI(String response, int responseId, boolean currentData) {

    }

    /**
     * Logs the attend request and at once opens WebViewSpecialActivity with the message's related
     * URL and title, without waiting for the response.
     */
    public void btnGo(View v){
        ZhugeSDK.getInstance().track(context, "4.2.1B参与活动");
        // The body is empty; the message id travels only in the URL and in the path string.
        Map<Object, Object> map = new HashMap<>();
        // For an id of 42, the path argument is "/0/benefitAttend/42/log".
        dataLoader.processJsonObjectRequest(HttpUtil.getLogBenefitAttendAddress(
                benefitMessageListDto.getId()), map, APIType.LogBenefitAttend, true,
                "/0/benefitAttend/" + benefitMessageListDto.getId() + "/log", null);
        Intent Urlintent = new Intent(this.context, WebViewSpecialActivity.class);
        Urlintent.putExtra("Website", benefitMessageListDto != null ? benefitMessageListDto.getMessageRelatedUrl() : null);
        Urlintent.putExtra("title", benefitMessageListDto.getTitle());
        startActivity(Urlintent);
    }

    /**
     * Tracks the event and then shows the reused dialog. Its window content is replaced after
     * show(), so this custom layout is what appears at the bottom.
     */
    @OnClick(R.id.btnShare)
    void Share() {
        ZhugeSDK.getInstance().track(context, "4.2.1B羊毛分享");
        dialog.show();
        Window window = dialog.getWindow();
        // A transparent background leaves only the share layout visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.layout_share_windows);
        window.setGravity(Gravity.BOTTOM);

        // Cancel only dismisses the dialog. The share buttons below leave it open.
        LinearLayout lvCancel = (LinearLayout) window.findViewById(R.id.lvCancel);
        lvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvWeixin = (TextView) window.findViewById(R.id.tvWeixin);
        tvWeixin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // oks is one object shared by every press, so a value set here remains until a
                // later press overwrites it.
                oks.setPlatform(Wechat.NAME);
                oks.setTitle(sharedTitle);
                oks.setText(sharedText);
                oks.setSilent(true);// 直接分享，无OnekeyShare-share editPage
                // The WeChat shares use TEST_IMAGE1, the sharelogo file written by initImagePath1.
                oks.setImagePath(TEST_IMAGE1);
                oks.setUrl(sharedLinkUrl);
                oks.show(BenefitMessageDetailActivity.this);
            }
        });

        TextView tvCircle = (TextView) window.findViewById(R.id.tvCircle);
        tvCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call applies to the shared oks object, and no other button resets it
                // afterwards.
                oks.disableSSOWhenAuthorize();
                // 微信朋友圈
                oks.setPlatform(WechatMoments.NAME);
                oks.setTitle(sharedTitle);
                oks.setText(sharedText);
                oks.setImagePath(TEST_IMAGE1);
                oks.setUrl(sharedLinkUrl);
                oks.show(BenefitMessageDetailActivity.this);
            }
        });

        TextView tvCollection = (TextView) window.findViewById(R.id.tvCollection);
        tvCollection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands sharedLinkUrl to whichever app handles ACTION_VIEW.
                Intent intent =new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(sharedLinkUrl);
                intent.setData(content_url);
                startActivity(intent);
            }
        });

        TextView tvSina = (TextView) window.findViewById(R.id.tvSina);
        tvSina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sina is shared through the Platform API directly and uses TEST_IMAGE, the
                // shareweibo picture. Its outcome comes back through onComplete, onError or
                // onCancel.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharedTitle);
                sp.setText(sharedText);
                sp.setImagePath(TEST_IMAGE);
                sp.setUrl(sharedLinkUrl);
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.SSOSetting(false);
                sina.setPlatformActionListener(BenefitMessageDetailActivity.this);
                sina.share(sp);
            }
        });

        TextView tvQzone = (TextView) window.findViewById(R.id.tvQzone);
        tvQzone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharedTitle);
                // Qzone and QQ both set titleUrl and siteUrl to the same shared link.
                sp.setTitleUrl(sharedLinkUrl);
                sp.setText(sharedText);
                sp.setImagePath(TEST_IMAGE1);
                sp.setSiteUrl(sharedLinkUrl);
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.SSOSetting(false);
                qzone.setPlatformActionListener(BenefitMessageDetailActivity.this);
                qzone.share(sp);
            }
        });

        TextView tvQQ = (TextView) window.findViewById(R.id.tvQQ);
        tvQQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharedTitle);
                sp.setTitleUrl(sharedLinkUrl);
                sp.setText(sharedText);
                sp.setImagePath(TEST_IMAGE1);
                sp.setSiteUrl(sharedLinkUrl);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.SSOSetting(false);
                qq.share(sp);
            }
        });
    }

    /**
     * Uses external storage when it is mounted and its directory exists, and otherwise the app's
     * files directory, giving for example <dir>/shareweibo.png. The shareweibo bitmap is written
     * as a PNG only when the file does not exist yet, and any failure leaves TEST_IMAGE null.
     */
    private void initImagePath() {
        try {
            if ("mounted".equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                TEST_IMAGE = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + FILE_NAME;
            } else {
                TEST_IMAGE = getApplication().getFilesDir().getAbsolutePath()
                        + FILE_NAME;
            }
            File file = new File(TEST_IMAGE);
            // A file that already exists is reused as it is and never rewritten.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.shareweibo);
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            TEST_IMAGE = null;
        }
    }

    /**
     * Works the same way as initImagePath, but writes the sharelogo bitmap to <dir>/sharelogo.png
     * and sets TEST_IMAGE1.
     */
    private void initImagePath1() {
        try {
            if ("mounted".equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                TEST_IMAGE1 = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + FILE_NAME1;
            } else {
                TEST_IMAGE1 = getApplication().getFilesDir().getAbsolutePath()
                        + FILE_NAME1;
            }
            File file = new File(TEST_IMAGE1);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.sharelogo);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            TEST_IMAGE1 = null;
        }
    }

    /**
     * The callbacks do not toast directly. mHandler was built on the thread that constructed the
     * activity, so handleMessage runs on that thread. arg1 holds 1 for success, 2 for error and 3
     * for cancel, and arg2 holds the action.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    /**
     * Chooses the toast by arg1 alone and never reads what, arg2 or obj. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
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

    /**
     * arg1 = 1 selects the success toast in handleMessage.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    /**
     * Unlike onComplete and onCancel, obj here holds the Throwable instead of the Platform.
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        mHandler.sendMessage(msg);
    }

    /**
     * Takes the WebView out of ll before stopping and destroying it, then drops the references to
     * both and hides pb before the activity closes.
     */
    @Override
    public void finish() {
        ll.removeAllViews();
        //释放WebView
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        ll = null;
        pb.setVisibility(View.GONE);
        super.finish();
    }



    /**
     * Feeds load progress into pb; for example, 45 sets the bar to 45. The bar is hidden at 100
     * and nothing here shows it again.
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }


            super.onProgressChanged(view, newProgress);
        }



    }

    /**
     * Added directly onto a directory path, which is why the leading slash is needed.
     */
    private static final String FILE_NAME = "/shareweibo.png";
    private static final String FILE_NAME1 = "/sharelogo.png";
    /**
     * Stored in msg.what, but handleMessage switches on arg1 only.
     */
    private static final int MSG_ACTION_CCALLBACK = 2;
    /**
     * Built with this activity as its callback, so the handleMessage of this class receives these
     * messages.
     */
    private Handler mHandler = new Handler(this);
    /**
     * Public and static, so every instance shares them. The image threads started in initView
     * write them, and the value is null after a failed write.
     */
    public static String TEST_IMAGE;
    public static String TEST_IMAGE1;
    /**
     * Created in beforeInitView and reused by the WeChat and Moments buttons.
     */
    private OnekeyShare oks;
    /**
     * These three are copied from the dto in setViewStatus and fill every share request.
     */
    private String sharedText;
    private String sharedTitle;
    private String sharedLinkUrl;
}
