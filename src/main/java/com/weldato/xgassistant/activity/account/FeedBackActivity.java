/*
 * Collects free-text feedback and submits it as a complaint. When the views are set up, the input
 * box gets focus and the soft keyboard opens. btnCommit checks that text was entered, strips
 * emoji, shows a progress dialog and sends the request. The screen closes only when the reply
 * counts as a success.
 */
package com.weldato.xgassistant.activity.account;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.AddComplaintDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.ToastUtil;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvQQ)
    TextView tvQQ;
    @Bind(R.id.edtGag)
    EditText edtGag;



    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_feedback);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.feed_back));
        // The tvQQ string resource is parsed as HTML, so any markup in it is shown as styled text.
        tvQQ.setText(Html.fromHtml(getResources().getString(R.string.qq)));
        edtGag.clearFocus();
        edtGag.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(edtGag, InputMethodManager.SHOW_FORCED);
    }

    public void btnCommit(View view){

        if(validate()) {
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            AddComplaintDto addComplaintDto=new AddComplaintDto();
            // Emoji are stripped only here, after validate has checked the unfiltered text.
            addComplaintDto.setContext(EmojiFilter.filterEmoji(edtGag.getText().toString()));
            appAction.addComplaint(addComplaintDto, new ActionCallbackListener<ApiResponse<Void>>() {
                @Override
                public void onSuccess(ApiResponse<Void> data) {
                    // showMessage decides from the return code whether the reply is a success. The
                    // progress dialog is dismissed either way, after finish on success.
                    if(ResponseMessageType.showMessage(context,data.getRetCode(),data.getInfo().getMessage())) {
                        ToastUtil.getInstance().showLoginSuccess(context, "提交成功");
                        finish();
                    }
                    CustomProgress.getInstance(context).dismiss();
                }

                @Override
                public void onFailure(int errorCode) {
                    CustomProgress.getInstance(context).dismiss();
                    ResponseMessageType.showError(context,errorCode);
                }
            });
        }
    }

    /**
     * Rejects only an empty box. Whitespace-only text passes, because TextUtils.isEmpty checks
     * just length.
     */
    private boolean validate(){
        boolean flag = true;
        if (TextUtils.isEmpty(edtGag.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请吐槽");
            flag = false;
        }
        return flag;
    }
}
