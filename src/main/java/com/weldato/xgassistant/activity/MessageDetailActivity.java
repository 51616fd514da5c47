/*
 * Shows one member message in a WebView and reports reads and deletes of it to every listener in
 * the static RegisterList. beforeInitView takes the message from the Intent extra, and initView
 * sends a mark-read request when one is present. setViewStatus builds the WebView and loads the
 * message page with device and access-key headers. Replies arrive in updateUI: a read notifies
 * listeners through onReaded, and a delete shows a toast, finishes and notifies through onDeleted.
 */
package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.MessageOptDto;
import com.weldato.xgassistant.dto.response.JPushData;
import com.weldato.xgassistant.dto.response.MemberMessageCacheVO;
import com.weldato.xgassistant.interfacecallback.IMemberMessageOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.sharereferences.XgLoginAccountPreference;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.XGUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class MessageDetailActivity extends BaseActivity implements IDataLoader {
    private DataLoader dataLoader;

    private MemberMessageCacheVO memberMessageCacheVO;
    private Gson gson = new Gson();
    private List<MessageOptDto> messageOptDtoList;
    @Bind({R.id.pb})
    ProgressBar pb;
    @Bind({R.id.ll})
    LinearLayout ll;
    private PopupWindow delPopupWindow;
    private WebView mWebView;

    /**
     * Listeners told about reads and deletes on this screen. MessageActivity adds itself in
     * initView and removes itself in onDestroy, and the list is shared by every instance.
     */
    public static List<IMemberMessageOperation> RegisterList = new ArrayList<>();

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        messageOptDtoList = new ArrayList<>();
        // Null when the Intent carries no MessageActivity extra; initView and setViewStatus then
        // skip the steps that need it.
        memberMessageCacheVO = getIntent().getParcelableExtra("MessageActivity");
        dataLoader = new DataLoader(this, this);

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.layout_member_message_detail);
        if (memberMessageCacheVO != null) {
            MessageOptDto optDto = new MessageOptDto();
            optDto.setMessageId(memberMessageCacheVO.getMessageId());
            optDto.setMessageType(memberMessageCacheVO.getMessageType());
            messageOptDtoList.add(optDto);
            dataLoader.processPutArrayJsonObjectRequest(APIConstant.setMessageRead, gson.toJson(messageOptDtoList), APIType.GetMessageRead, "/0/message", null);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        mWebView = new WebView(getApplicationContext());
        ll.addView(mWebView);
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Device-Type", "Android/Phone");
        extraHeaders.put("Device-UniqueCode", XGUtils.getDeviceId(context));
        // The current login account must be set here, because its access key is read without a
        // null check.
        extraHeaders.put("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        // Matches the 0 to 100 range that WebChromeClient reports, so ProgressChromeClient passes
        // the progress straight through.
        pb.setMax(100);

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        mWebView.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setUserAgentString("User-Agent:Android");
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.setWebViewClient(new android.webkit.WebViewClient());
        Intent intent = getIntent();
        // The URL comes first from the JPush extra, whose JSON is parsed into JPushData for the
        // message type and id. Any exception on that path, such as missing extras or JSON that
        // does not parse, falls back to the message from the Intent extra. With no message either,
        // url stays null.
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            try {
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JPushData jPushData = HttpUtil.JACKSON_MAPPER.readValue(extra, new TypeReference<JPushData>() {
                });
                mWebView.loadUrl(HttpUtil.getMemberMessageAddress(jPushData.getMessageType(), jPushData.getMessageID()), extraHeaders);
            } catch (Exception e) {
                String url = null;
                if (memberMessageCacheVO != null) {
                    url = HttpUtil.getMemberMessageAddress(memberMessageCacheVO.getMessageType(), memberMessageCacheVO.getMessageId());
                }
                mWebView.loadUrl(url, extraHeaders);
            }
        } else {
            String url = null;
            if (memberMessageCacheVO != null) {
                url = HttpUtil.getMemberMessageAddress(memberMessageCacheVO.getMessageType(), memberMessageCacheVO.getMessageId());
            }
            mWebView.loadUrl(url, extraHeaders);
        }



    }

    @Override
    public void updateUI(String datas, int taskType, boolean isClearData) {
        // A delete reply shows the toast, calls finish(), and then notifies listeners so
        // MessageActivity drops the message. finish() only schedules the close, so the loop after
        // it still runs.
        switch (taskType) {
            case APIType.GetMessageRead:
                notifyMemberMessageReadedChanged();
                break;
            case APIType.GetMessageDelete:
                ToastUtil.getInstance().showSuccess(context, "删除成功！");
                finish();
                notifyMemberMessageDeletedChanged();
                break;

            default:
        }
    }

    /**
     * Each listener gets the message from the Intent extra. An exception from one listener is
     * swallowed so the rest are still told.
     */
    private void notifyMemberMessageDeletedChanged() {
        for (IMemberMessageOperation handler : RegisterList) {
            try {
                handler.onDeleted(memberMessageCacheVO);
            } catch (Exception eP) {
                continue;
            }
        }
    }

    public void showDialog(View v) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_message_delete, null);

        if (delPopupWindow == null) {
            delPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        LinearLayout btn1 = (LinearLayout) contentView.findViewById(R.id.confirm);

        LinearLayout btn2 = (LinearLayout) contentView.findViewById(R.id.cancel);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The DTO list is empty only when no message came in the Intent, since initView
                // adds its single entry only in that case and nothing clears it. It is then reused
                // as the delete body.
                if (messageOptDtoList.isEmpty()) {
                    delPopupWindow.dismiss();
                    return;
                }
                dataLoader.processPutArrayJsonObjectRequest(APIConstant.deleteMemberMessage, gson.toJson(messageOptDtoList), APIType.GetMessageDelete, "/0/message/remove", null);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                delPopupWindow.dismiss();
            }
        });

        // A background drawable is set so that, together with setOutsideTouchable and setFocusable
        // below, a touch outside the popup dismisses it.
        ColorDrawable cd = new ColorDrawable(0x000000);
        delPopupWindow.setBackgroundDrawable(cd);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup shows; the dismiss listener sets
        // it back to 1.
        lp.alpha = 0.4f; //0.0-1.0
        getWindow().setAttributes(lp);

        delPopupWindow.setOutsideTouchable(true);
        delPopupWindow.setFocusable(true);
        delPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        delPopupWindow.update();

        //设置pop关闭监听，用于改变背景透明度
        delPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void notifyMemberMessageReadedChanged() {
        for (IMemberMessageOperation handler : RegisterList) {
            try {
                handler.onReaded(memberMessageCacheVO);
            } catch (Exception eP) {
                continue;
            }
        }
    }

    /**
     * The WebView is removed from ll and its loading stopped before destroy(), because destroy
     * expects a WebView that is no longer attached. The references are dropped afterwards.
     */
    @Override
    protected void onDestroy() {
        ll.removeAllViews();
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        ll = null;
        pb.setVisibility(View.GONE);
        super.onDestroy();
    }


    /***监听加载网页*/
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden once a load reaches 100 and is never made visible again for later
            // page loads.
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(android.view.View.GONE);

            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
