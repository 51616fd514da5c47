/*
 * Shows one member message in a web view, marks it read on the server when the screen opens, and
 * lets the user delete it from a bottom popup. The message comes from a cached message in the
 * intent or from a push payload in the intent extras. When the push payload parses, it decides
 * which URL is loaded. The read and delete requests both send messageOptDtoList, which holds the
 * opened cached message or nothing. On success, each request notifies every listener in the static
 * RegisterList.
 */
package com.weldato.xgassistant.activity.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.core.util.ViewUrl;
import com.weldato.xgassistant.interfacecallback.IMemberMessageOperation;
import com.weldato.xgassistant.model.request.MessageOptDto;
import com.weldato.xgassistant.model.response.JPushData;
import com.weldato.xgassistant.model.response.MemberMessageCacheVO;
import com.weldato.xgassistant.ui.jsbridge.BridgeWebView;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {

	@Bind(R.id.pb)
	ProgressBar pb;
	@Bind(R.id.mWebView)
	BridgeWebView mWebView;

	/**
	 * Cached message passed in under the "MessageActivity" extra; null when the intent carries no
	 * such extra.
	 */
	private MemberMessageCacheVO memberMessageCacheVO;
	
	/**
	 * Request payload shared by the read and delete calls. It is created in beforeInitView and
	 * filled in initView, so it must exist before initView runs.
	 */
	private List<MessageOptDto> messageOptDtoList;
	/**
	 * Created on the first showDialog call and reused by later calls.
	 */
	private PopupWindow delPopupWindow;
	
	@Override
	public void initIntentParam(Intent intent) throws Exception {
		super.initIntentParam(intent);
		memberMessageCacheVO = (MemberMessageCacheVO) intent.getSerializableExtra("MessageActivity");
	}

	@Override
	public void beforeInitView() {
		super.beforeInitView();
		messageOptDtoList = new ArrayList<>();
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.layout_member_message_detail);
		// Without a cached message nothing is marked read and the list stays empty, so the delete
		// confirm later only dismisses the popup.
		if(memberMessageCacheVO != null) {
			// 已读
			MessageOptDto messageOptDto = new MessageOptDto();
			messageOptDto.setMessageId(memberMessageCacheVO.getMessageId());
			messageOptDto.setMessageType(memberMessageCacheVO.getMessageType());
			messageOptDtoList.add(messageOptDto);
			appAction.setMessageRead(messageOptDtoList,
					new ActionCallbackListener<ApiResponse<Void>>() {
						
						@Override
						public void onSuccess(ApiResponse<Void> data) throws Exception {
							// Listeners hear about the read only when showMessage accepts the
							// response code and message.
							if (ResponseMessageType.showMessage(context,
									data.getRetCode(), data.getInfo().getMessage())) {
								notifyMemberMessageReadedChanged();
							}
						}
						@Override
						public void onFailure(int errorCode) {
							ResponseMessageType.showError(context, errorCode);
						}
					});
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void setViewStatus() {
		super.setViewStatus();
		// The chrome client reports progress from 0 to 100, so the bar's maximum matches that
		// scale.
		pb.setMax(100);
		mWebView.setWebChromeClient(new ProgressChromeClient());
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = getIntent().getExtras();
			// The push payload is the JSON string stored under JPush's extra key, parsed into
			// JPushData; when it parses, its type and ID take precedence over the cached message.
			JPushData jPushData = GsonUtil.getInstance().fromJson(
					bundle.getString(JPushInterface.EXTRA_EXTRA), new TypeToken<JPushData>() {
					}.getType());
			if (jPushData != null) {
				mWebView.loadUrl(ViewUrl.getMemberMessageAddress(jPushData.getMessageType(),
						jPushData.getMessageID()));
			} else {
				// No parsed push payload, so the URL is built from the cached message's type and
				// id instead.
				mWebView.loadUrl((memberMessageCacheVO != null ? ViewUrl
						.getMemberMessageAddress(memberMessageCacheVO.getMessageType(),
								memberMessageCacheVO.getMessageId()) : null));
			}
		} else {
			mWebView.loadUrl((memberMessageCacheVO != null ? ViewUrl
					.getMemberMessageAddress(memberMessageCacheVO.getMessageType(),
							memberMessageCacheVO.getMessageId()) : null));
		}
	}
	
	/**
	 * Shows the delete confirmation at the bottom of the screen and dims the activity window to
	 * 40% opacity while it is open. The dismiss listener restores full opacity. Tapping outside
	 * also dismisses it, because the popup is outside-touchable and has a background drawable set.
	 */
	public void showDialog(View v){     
		View view = LayoutInflater.from(context).inflate(R.layout.layout_message_delete, null);
        if (delPopupWindow == null) {   
            delPopupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
        } 
        
        LinearLayout btn1 = (LinearLayout) view.findViewById(R.id.confirm);
       
        LinearLayout btn2 = (LinearLayout) view.findViewById(R.id.cancel);
        
        btn1.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Nothing to delete when no cached message was passed, so the popup is just
				// closed.
				if (messageOptDtoList.isEmpty()) {
					delPopupWindow.dismiss();
					return;
				}
				appAction.deleteMemberMessage(messageOptDtoList, new ActionCallbackListener<ApiResponse<Void>>() {
					
					@Override
					public void onSuccess(ApiResponse<Void> data) throws Exception {
						if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
							ToastUtil.getInstance().showSuccess(context, "删除成功！");
							// finish only schedules the close, so the listeners below are still
							// notified after it.
							finish();
							notifyMemberMessageDeletedChanged();
						}
					}
					
					@Override
					public void onFailure(int errorCode) {
						ResponseMessageType.showError(context, errorCode);
					}
				});
			}
		});
        btn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				delPopupWindow.dismiss();
			}
		});
        
        WindowManager.LayoutParams lp=getWindow().getAttributes();    
		lp.alpha=0.4f;    
		getWindow().setAttributes(lp);
		
		delPopupWindow.setTouchable(true);    
		delPopupWindow.setFocusable(true);    
		delPopupWindow.setBackgroundDrawable(new BitmapDrawable());    
		delPopupWindow.setOutsideTouchable(true);    
       
		delPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);  
		delPopupWindow.update();
		
		delPopupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp=getWindow().getAttributes();    
				lp.alpha=1f;    
				getWindow().setAttributes(lp);
			}
		});
        
    }    

	/**
	 * Feeds page-load progress into the bar and hides the bar once loading reaches 100. Nothing
	 * here makes the bar visible again for later loads.
	 */
	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			try {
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

	/**
	 * Listeners registered elsewhere to hear when a message is read or deleted. Being static, the
	 * list is shared by every instance and outlives any one activity.
	 */
	public static List<IMemberMessageOperation> RegisterList = new ArrayList<IMemberMessageOperation>();
	private void notifyMemberMessageReadedChanged() {
		for (IMemberMessageOperation handler: RegisterList) {
			// Each handler's exceptions are swallowed so that one failing handler does not stop
			// the rest from being notified.
			try {
				handler.onReaded(memberMessageCacheVO);
			} catch (Exception e) {
			}
		}
	}
	
	private void notifyMemberMessageDeletedChanged() {
		for (IMemberMessageOperation handler: RegisterList) {
			try {
				handler.onDeleted(memberMessageCacheVO);
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Child views are removed before the web view is destroyed. Nulling the field makes
			// the null check skip this block if it runs again.
			if (mWebView != null) {
				mWebView.removeAllViews();
				mWebView.destroy();
				mWebView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
