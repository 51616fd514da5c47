/*
 * Shows one news item in a WebView and lets the user share it to several social platforms or open
 * it outside the app. The item comes from the launching intent: either a full parcelable DTO or
 * just an id. That item supplies the page URL and the share title, text and link. Two background
 * threads write bundled share images to storage and publish their paths in static fields. Share
 * results from the SDK arrive through the PlatformActionListener callbacks. These post a message
 * whose arg1 holds the outcome to a Handler built on this activity, and handleMessage turns it
 * into a toast.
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
import com.weldato.xgassistant.model.response.PlatformNewsDto;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.common.util.XGUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情
 */
public class FinancialInformationActivity extends
		BaseActivity implements PlatformActionListener, Handler.Callback {
	/**
	 * Message.what for every share callback. The outcome itself travels in arg1: 1 success, 2
	 * error, 3 cancel.
	 */
	private final static int MSG_ACTION_CCALLBACK = 2;
	public static final String TAG = FinancialInformationActivity.class.getSimpleName();

	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.pb)
	ProgressBar pb;
	@Bind(R.id.ll)
	LinearLayout ll;
	private WebView mWebView;

	/**
	 * Appended to the chosen storage directory to form the path of the image used for the Weibo
	 * share.
	 */
	private static final String FILE_NAME = "/shareweibo.png";
	/**
	 * Appended the same way for the image used by the WeChat, Moments, QQ and Qzone shares.
	 */
	private static final String FILE_NAME1 = "/sharelogo.png";
	/**
	 * Static, so shared by all instances and written from a background thread. It is null until
	 * initImagePath finishes, and stays null if writing the file failed.
	 */
	public static String TEST_IMAGE;
	public static String TEST_IMAGE1;

	// - - - -Share- - - -
	private PlatformNewsDto platformNewsDto;
	private String sharedTitle;
	private String sharedText;
	private String sharedLinkUrl;
	private AlertDialog dialog;
	private OnekeyShare oks;
	/**
	 * A Handler without an explicit looper binds to the thread that constructs the activity. Share
	 * results posted here are therefore handled in handleMessage on that thread.
	 */
	private Handler mHandler = new Handler(this);

	@Override
	public void restoreState(Bundle in) {
		super.restoreState(in);
		if (in != null) {
			// Needs mWebView to exist already, since the WebView is created in setViewStatus
			// rather than in the layout.
			mWebView.restoreState(in);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mWebView.saveState(outState);
	}

	@Override
	public void beforeInitView() {
		super.beforeInitView();
		// Full item passed under the key "NewsFragment".
		platformNewsDto = getIntent().getExtras().getParcelable(
				"NewsFragment");
		// The platform message lists pass only the message id, under this screen's TAG.
		if (platformNewsDto == null) {
			platformNewsDto = new PlatformNewsDto();
			// Falls back to id 0 when no int extra is present under TAG.
			platformNewsDto.setId(getIntent().getIntExtra(TAG, 0));
		}

		// = = = = Share = = = =
		ShareSDK.initSDK(getApplicationContext());
		// A single OnekeyShare instance is reused by both WeChat buttons. Each tap overwrites its
		// platform, title, text, image and URL before showing it.
		oks = new OnekeyShare();
		// Created once and reused, so each Share tap re-shows and re-populates the same dialog.
		dialog = new AlertDialog.Builder(context).create();

	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_financial_information);
		// The two image files are written on separate threads so file I/O stays off the calling
		// thread. Their results land in TEST_IMAGE and TEST_IMAGE1.
		new Thread() {
			@Override
			public void run() {
				initImagePath();
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				initImagePath1();
			}
		}.start();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void setViewStatus() {
		super.setViewStatus();
		tvTitle.setText("资讯详情");
		if (platformNewsDto != null) {

			// 设置webView浏览器请求的header
			Map<String, String> extraHeaders = new HashMap<>();
			extraHeaders
					.put("Device-Type", "Android/Phone");
			extraHeaders.put("Device-UniqueCode",
					XGUtils.getDeviceId(context));

			// Built in code from the application context and added to the ll container. onDestroy
			// removes and destroys it.
			mWebView = new WebView(getApplicationContext());
			ll.addView(mWebView);
			// Matches the 0–100 range that WebChromeClient reports progress in.
			pb.setMax(100);
			mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
					true);// 允许js弹出窗口
			mWebView.getSettings().setJavaScriptEnabled(true);// 允许js执行
			mWebView.getSettings().setSupportZoom(true);// 支持缩放
			mWebView.getSettings().setBuiltInZoomControls(true);// 可以缩放
			mWebView.getSettings().setUseWideViewPort(true);// 支持双击缩放
			mWebView.getSettings().setLoadWithOverviewMode(true);
			mWebView.getSettings().setAppCacheEnabled(true);
			mWebView.getSettings().setDomStorageEnabled(true);
			mWebView.getSettings().setUserAgentString("User-Agent:Android");

			mWebView.setWebChromeClient(new ProgressChromeClient());
			// Setting any WebViewClient makes links load inside this WebView instead of being
			// handed to another app.
			mWebView.setWebViewClient(new android.webkit.WebViewClient());
			mWebView.loadUrl(
					HttpUtil.getPublicSentimentAddress(platformNewsDto.getId()),
					extraHeaders);

			// Share fields are copied from the DTO here and read later by the share dialog's
			// buttons.
			sharedLinkUrl = platformNewsDto.getSharedLinkUrl();
			sharedTitle = platformNewsDto.getTitle();
			sharedText = platformNewsDto.getSharedText();
		}
	}

	@Override
	public void initAnalyzeData() {
		super.initAnalyzeData();
		ZhugeSDK.getInstance().track(context, "4.1.1P资讯详情页");
	}

	/**
	 * Called through the debouncing listener set up by the generated ViewBinder. Each call
	 * re-installs every button listener on the dialog's window.
	 */
	@OnClick(R.id.btnShare)
	void Share() {
		ZhugeSDK.getInstance().track(context, "4.1.1B资讯分享");
		/* = = = = = share = = = = */
		dialog.show();
		final Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent); // this sets
																	// empty
																	// background
																	// to
																	// cancel the
																	// white idea
		window.setContentView(R.layout.layout_share_windows);
		window.setGravity(Gravity.BOTTOM);

		LinearLayout lvCancel = (LinearLayout) window
				.findViewById(R.id.lvCancel);
		lvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 微信
		TextView tvWeixin = (TextView) window.findViewById(R.id.tvWeixin);
		tvWeixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Silent mode with a fixed platform shares straight to WeChat without the platform
				// picker. It uses the logo image.
				oks.setPlatform(Wechat.NAME);
				oks.setTitle(sharedTitle);
				oks.setText(sharedText);
				oks.setSilent(true);
				oks.setImagePath(TEST_IMAGE1);// 确保SDcard下面存在此张图片
				oks.setUrl(sharedLinkUrl);
				oks.show(FinancialInformationActivity.this);
			}
		});
		// 朋友圈
		TextView tvCircle = (TextView) window.findViewById(R.id.tvCircle);
		tvCircle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turns off SSO for authorisation before sharing to WeChat Moments.
				oks.disableSSOWhenAuthorize();
				oks.setPlatform(WechatMoments.NAME);
				oks.setTitle(sharedTitle);
				oks.setText(sharedText);
				oks.setImagePath(TEST_IMAGE1);// 确保SDcard下面存在此张图片
				oks.setUrl(sharedLinkUrl);
				oks.show(FinancialInformationActivity.this);
			}
		});
		// 收藏
		TextView tvCollection = (TextView) window
				.findViewById(R.id.tvCollection);
		tvCollection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the article's own page address, the same URL loaded in the WebView, with
				// whichever app handles ACTION_VIEW.
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri
						.parse(platformNewsDto == null ? null : HttpUtil
								.getPublicSentimentAddress(platformNewsDto
										.getId()));
				intent.setData(content_url);
				startActivity(intent);
			}
		});
		// 新浪
		TextView tvSina = (TextView) window.findViewById(R.id.tvSina);
		tvSina.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For Weibo, the link is embedded in the text, appended after a fixed tag, and the
				// share uses the Weibo image (TEST_IMAGE) rather than the logo.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(sharedTitle);
				sp.setText(sharedText + " @西瓜理财 " + sharedLinkUrl);
				sp.setImagePath(TEST_IMAGE);
				Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
				weibo.SSOSetting(false); // 设置false表示使用SSO授权方式
				// Success, error or cancel come back through onComplete, onError or onCancel
				// below.
				weibo.setPlatformActionListener(FinancialInformationActivity.this);
				weibo.share(sp); // 执行图文分享
			}
		});
		// qq空间
		TextView tvQzone = (TextView) window.findViewById(R.id.tvQzone);
		tvQzone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Qzone gets the link both as the title's hyperlink and as the site URL.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(sharedTitle);
				sp.setTitleUrl(sharedLinkUrl); // 标题的超链接
				sp.setText(sharedText);
				sp.setImagePath(TEST_IMAGE1);
				sp.setSiteUrl(sharedLinkUrl);
				Platform qzone = ShareSDK.getPlatform(QZone.NAME);
				qzone.SSOSetting(false); // 设置false表示使用SSO授权方式
				qzone.setPlatformActionListener(FinancialInformationActivity.this);
				qzone.share(sp); // 执行图文分享
			}
		});
		// qq
		TextView tvQQ = (TextView) window.findViewById(R.id.tvQQ);
		tvQQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(sharedTitle);
				sp.setTitleUrl(sharedLinkUrl); // 标题的超链接
				sp.setText(sharedText);
				sp.setImagePath(TEST_IMAGE1);
				sp.setSiteUrl(sharedLinkUrl);
				Platform qq = ShareSDK.getPlatform(QQ.NAME);
				qq.SSOSetting(false); // 设置false表示使用SSO授权方式
				qq.share(sp); // 执行图文分享
			}
		});
	}

	/**
	 * Chooses external storage when it is mounted and its root exists, otherwise the app's private
	 * files directory. For example, with directory D the path becomes D + "/shareweibo.png". The
	 * file is only written when absent. Any Throwable resets TEST_IMAGE to null.
	 */
	private void initImagePath() {
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())
					&& Environment.getExternalStorageDirectory().exists()) {
				TEST_IMAGE = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + FILE_NAME;
			} else {
				TEST_IMAGE = getApplication().getFilesDir().getAbsolutePath()
						+ FILE_NAME;
			}
			File file = new File(TEST_IMAGE);
			if (!file.exists()) {
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.mipmap.shareweibo);
				FileOutputStream fos = new FileOutputStream(file);
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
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
	 * Same logic as initImagePath, but writes the logo bitmap to FILE_NAME1 and publishes the path
	 * in TEST_IMAGE1.
	 */
	private void initImagePath1() {
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())
					&& Environment.getExternalStorageDirectory().exists()) {
				TEST_IMAGE1 = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + FILE_NAME1;
			} else {
				TEST_IMAGE1 = getApplication().getFilesDir().getAbsolutePath()
						+ FILE_NAME1;
			}
			File file1 = new File(TEST_IMAGE1);
			if (!file1.exists()) {
				file1.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.mipmap.sharelogo);
				FileOutputStream fos = new FileOutputStream(file1);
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
	 * Mirrors page-load progress onto the progress bar.
	 */
	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			pb.setProgress(newProgress);
			// Once hidden, nothing here makes the bar visible again, so later page loads show no
			// progress.
			if (newProgress == 100) {
				pb.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Cancel is reported as arg1 = 3 and shown on the handler's thread.
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		mHandler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message msg) {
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
		return false;
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> message) {
		// Success is reported as arg1 = 1.
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 2;
		msg.arg2 = action;
		// Unlike the other callbacks, obj carries the Throwable instead of the Platform.
		msg.obj = t;
		mHandler.sendMessage(msg);
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its parent and stopped before destroy() releases it. The
		// fields are then cleared.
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
