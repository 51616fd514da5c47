/*
 * Second step of the forgotten-password flow: it takes the phone number from the "phone" extra,
 * lets the user resend the code after a 60-second cooldown, and submits the code with a new
 * password that is MD5-hashed before sending. The cooldown runs on a java.util.Timer whose task
 * increments sencond once per second off the UI thread. It posts messages to mUiHandler, which
 * updates the resend button's label (what 3) and restores its red style (what 5). startCallTimer
 * cancels any earlier timer before scheduling a new one. stopCallTimer is called from finish, the
 * back key and a successful reset. After a successful reset the user is sent to LoginActivity and
 * this screen closes.
 */
package com.weldato.xgassistant.activity.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.MemberForgetPasswordDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
* @Description:找回密码
*/
public class FindPwdNextActivity extends BaseActivity {
    @Bind(R.id.edtCaptcha)
    EditText edtCaptcha;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtPassword)
    EditText edtPassword;
    @Bind(R.id.btnTimeSend)
    Button btnTimeSend;

    /**
     * The number from the first step, already stripped of spaces; it is null if the extra is
     * absent, and then btnTimeSend does nothing.
     */
    private String strPhone;
    /**
     * Null whenever no countdown is scheduled. A cancelled Timer cannot be scheduled again, so
     * startCallTimer creates a fresh one after stopCallTimer has nulled this field.
     */
    private Timer timer = null;
    @SuppressLint("HandlerLeak")
	private Handler mUiHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // msg.obj holds the elapsed seconds, so 15 shows "重新发送(45s)", and 60 shows
                    // "重新发送" without a count.
                    int sencond = 60 - (Integer)msg.obj;
                    btnTimeSend.setText("重新发送(" + sencond + "s)");
                    if(sencond == 0){
                    	btnTimeSend.setText("重新发送");
                    }
                    break;
                case 5:
                	// Sent when the countdown reaches 60, to switch the button back from the gray
                	// style set when the countdown started.
                	btnTimeSend.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
            		btnTimeSend.setTextColor(Color.parseColor("#fb5959"));
                    break;
            }
        }
    };
    /**
     * Seconds elapsed in the current countdown, from 0 to 60, written by the timer thread and
     * reset by startCallTimer; the handler's local of the same name holds the seconds remaining.
     */
    private int sencond = 0;
    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        strPhone = intent.getStringExtra("phone");
    }
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_find_pwd_second);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("忘记密码");
        
        // The countdown starts as soon as the screen opens, because the first step has just sent a
        // code.
        btnTimeSend.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
		btnTimeSend.setTextColor(Color.parseColor("#999999"));
		
        startCallTimer();
        
        edtCaptcha.addTextChangedListener(new EditTextWatcher());
    }

    @Override
    public void finish() {
        // Stopping here covers every call to finish, including the one after a successful reset.
        stopCallTimer();
        super.finish();
    }

    public void btnTimeSend(View v){
        if (strPhone!=null){
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

            // The countdown restarts before the request is sent, so the button stays disabled for
            // the full 60 seconds even if the send fails.
            btnTimeSend.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
    		btnTimeSend.setTextColor(Color.parseColor("#999999"));
            startCallTimer();
            appAction.sendMobileValidateCode("FORGETPASSWORD", strPhone, new ActionCallbackListener<ApiResponse<Void>>() {
                @Override
                public void onSuccess(ApiResponse<Void> data) {
                    // 成功返回
                    if (ResponseMessageType.showMessage(context,data.getRetCode(),data.getInfo().getMessage())) {
                        ToastUtil.getInstance().showSuccess(context, "验证码发送成功");
                    }
                    CustomProgress.getInstance(context).dismiss();
                }

                @Override
                public void onFailure(int errorCode) {
                    CustomProgress.getInstance(context).dismiss();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }

    }

    public void btnConfirm(View v){
        if (validate()) {
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            MemberForgetPasswordDto memberForgetPasswordDto = new MemberForgetPasswordDto();
            memberForgetPasswordDto.setMobile(strPhone);
            // Only the MD5 digest of the password is sent, while the code is sent as typed.
            memberForgetPasswordDto.setPassword(EncryptMD5Util.encryptMD5(edtPassword.getText().toString()));
            memberForgetPasswordDto.setValidateCode(edtCaptcha.getText().toString());
            appAction.memberForgetPasssword(memberForgetPasswordDto, new ActionCallbackListener<ApiResponse<Void>>() {
                @Override
                public void onSuccess(ApiResponse<Void> data) {
                    // 成功返回
                    if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                        ToastUtil.getInstance().showSuccess(context, "设置密码成功");
                        stopCallTimer();
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                    CustomProgress.getInstance(context).dismiss();
                }

                @Override
                public void onFailure(int errorCode) {
                    CustomProgress.getInstance(context).dismiss();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
    }
    @OnClick(R.id.ivSeepwd) void SeePassword() {
    	XGUtils.Hidden(edtPassword);
    }
    /**
     * The code is checked only for being empty. The password length is counted in characters, so 6
     * to 16 passes, and 5 or 17 characters show the warning.
     */
    private boolean validate(){
        boolean result = false;
        if (TextUtils.isEmpty(edtCaptcha.getText().toString())){
            ToastUtil.getInstance().showWarning(context,"请输入验证码");
        }else if((edtPassword.getText().length() >= 6) && (edtPassword.getText().length() <= 16)){
            result = true;
        }else {
            // Html.fromHtml turns <br> into a line break, and String.valueOf takes the plain text
            // of the result for the toast.
            ToastUtil.getInstance().showWarning(context, String.valueOf(Html.fromHtml("密码为6-16位字符<br>密码区分大小写！")));
        }

        return result;
    }
    /**
     * Disables the button, resets the count and cancels any running timer before scheduling a new
     * one. The task runs at once (delay 0) and then every 1000 ms, and its first run posts 1, so
     * the label starts at "重新发送(59s)".
     */
    public void startCallTimer() {
        btnTimeSend.setClickable(false);
        sencond = 0;
        stopCallTimer();

        if(timer == null){
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                sencond++;
                // At 60 the timer is cancelled from inside its own task, which Timer allows, and
                // what 5 is posted before the final what 3 with 60, so the label ends as "重新发送".
                if(sencond >= 60){
                    sencond = 60;
                    stopCallTimer();
                    mUiHandler.sendEmptyMessage(5);
                    btnTimeSend.setClickable(true);
                }

                Message message = new Message();
                message.what = 3;
                message.obj = sencond;
                mUiHandler.sendMessage(message);
            }
        }, 0, 1000);
    }
    /**
     * Does nothing when no timer exists, so finish, the back key and a successful reset can each
     * call it.
     */
    public void stopCallTimer() {
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Only the back key is handled here; any other key returns false without reaching the
     * superclass. For back, the timer is stopped and finish is called before super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandler = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopCallTimer();
            this.finish();
            isHandler = super.onKeyDown(keyCode, event);
        }
        return isHandler;
    }
    /**
     * @desc 编辑框内容输入监听
     */
    class EditTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // When a single typed character brings the code to 4 characters, focus moves to the
            // password field; pasting four characters at once does not trigger the move.
            if (count == 1) {
                if (s.toString().length() == 4) {
                    // The field is made focusable in touch mode first so that the requestFocus
                    // after clearFocus can take effect.
                    edtPassword.setFocusableInTouchMode(true);
                    edtPassword.setFocusable(true);
                    edtPassword.clearFocus();
                    edtPassword.requestFocus();
                }
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }
}
