/*
 * Second registration step: the user enters a password and an SMS code for the phone number handed
 * over in the intent, then submits. A 60-second countdown, driven by a java.util.Timer, posts
 * messages to mUiHandler. The handler relabels and restyles btnTimeSend, which stays unclickable
 * until the countdown ends. btnTimeSend requests a new "REGISTER" code and restarts the countdown.
 * btnRegister validates the input, sends the MD5-hashed password, and on success stores the
 * account, posts an IsLoginEvent and opens MainActivity. finish is overridden so every exit
 * cancels the timer.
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
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.eventbus.IsLoginEvent;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IXgLoginAccountPreference;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.MemberRegisterDto;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册第二步
 */
public class RegisterNextActivity extends BaseActivity implements IXgLoginAccountPreference {


    /**
     * These fields are filled by RegisterNextActivity$$ViewBinder and set back to null by its
     * unbind.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtPassword)
    EditText edtPassword;
    @Bind(R.id.edtValidate)
    EditText edtValidate;
    @Bind(R.id.btnTimeSend)
    Button btnTimeSend;

    /**
     * Holds the countdown timer. It is null whenever no countdown runs, because stopCallTimer
     * cancels it and clears the field.
     */
    private Timer timer = null;
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            System.out.println("MessageUI:" + msg.what);
            // what 3 carries the elapsed seconds in obj, and what 5 marks the end of the
            // countdown. Any other code is ignored.
            switch (msg.what) {
                case 3:
                    // Remaining time is 60 minus the elapsed seconds: obj 15 shows "重新发送(45s)". At
                    // 60 the label falls back to the plain "重新发送".
                    final int sencond = 60 - (Integer) msg.obj;
                    btnTimeSend.setText("重新发送(" + sencond + "s)");
                    if (sencond == 0) {
                        btnTimeSend.setText("重新发送");
                    }
                    break;
                case 5:
                    // Switches the button to the red drawable and text colour once the countdown
                    // is over.
                    btnTimeSend.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                    btnTimeSend.setTextColor(Color.parseColor("#fb5959"));
                    break;
            }
        }
    };
    private String strPhone;
    /**
     * Elapsed-second counter. Each startCallTimer resets it to 0, and each timer tick increments
     * it, clamped at 60.
     */
    private int sencond = 0;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // getString yields null if the "phone" key is absent, and btnTimeSend then does nothing.
        strPhone = intent.getExtras().getString("phone");
    }

    @Override
    public void tintStatusColor() {
        super.tintStatusColor();
        tintManager.setStatusBarTintResource(R.color.COLOR_BG_F6F6F6);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_register_1);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.commit));
        tvTitle.setTextColor(getResources().getColor(R.color.COLOR_TC2));
        // The button starts gray and locked, and the countdown begins as soon as the views are set
        // up, so no new code can be requested for 60 seconds.
        btnTimeSend.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
        btnTimeSend.setTextColor(Color.parseColor("#999999"));
        startCallTimer();
        // Watches the code field so focus can move on to the password once four characters are
        // typed.
        edtValidate.addTextChangedListener(new EditTextWatcher());
    }

    @OnClick(R.id.ivSeepwd)
    void SeePassword() {
        XGUtils.Hidden(edtPassword);
    }

    public void btnTimeSend(View v) {
        // Without a phone number there is nothing to send a code to, so the click is ignored.
        if (strPhone != null) {
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            btnTimeSend.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
            btnTimeSend.setTextColor(Color.parseColor("#999999"));
            // The countdown restarts before the request goes out, so the button stays locked while
            // the request is pending and even if it fails.
            startCallTimer();
            appAction.sendMobileValidateCode("REGISTER", strPhone, new ActionCallbackListener<ApiResponse<Void>>() {
                @Override
                public void onSuccess(ApiResponse<Void> data) {
                    // showMessage decides from the return code whether the response counts as a
                    // success. Only then is the toast shown; the progress dialog is dismissed
                    // either way.
                    if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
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


    public void btnRegister(View v) {
        if (validate()) {
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            MemberRegisterDto memberRegisterDto = new MemberRegisterDto();
            // The password is trimmed and then MD5-hashed before it is sent. The validation code
            // is trimmed too.
            memberRegisterDto.setPassword(EncryptMD5Util.encryptMD5(edtPassword.getText().toString().trim()));
            memberRegisterDto.setMobile(strPhone);
            memberRegisterDto.setValidateCode(edtValidate.getText().toString().trim());
            appAction.memberRegister(memberRegisterDto, new ActionCallbackListener<ApiResponse<MemberLoginInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<MemberLoginInfoDto> data) {
                    if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                        // Only a response carrying a login object logs the user in. Otherwise the
                        // dialog just closes.
                        if (data.getObj() != null) {
                            saveAccount(data.getObj());
                            // Subscribers on the default EventBus are told the user is now logged
                            // in.
                            EventBus.getDefault().post(new IsLoginEvent(true));
                            ToastUtil.getInstance().showLoginSuccess(context, "注册成功");
                            Intent intent = new Intent(context, MainActivity.class);
                            // Flags the MainActivity launch with "Register" set to true.
                            intent.putExtra("Register", true);
                            startActivity(intent);
                            // finish also stops the countdown through the override below.
                            finish();
                        }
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

    /**
     * Opens the login screen and closes this step.
     */
    public void btnLogin(View v) {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The checks run in order, and only the first failure is reported, as a warning toast.
     */
    private boolean validate() {
        boolean isTrue = false;
        if(TextUtils.isEmpty(edtPassword.getText().toString())){
            ToastUtil.getInstance().showWarning(context,"请输入登录密码");
        }else if(edtPassword.getText().length()<6 || edtPassword.getText().length()>16){
            ToastUtil.getInstance().showWarning(context, String.valueOf(Html.fromHtml("密码为6-16位字符<br>密码区分大小写")));
        }else if (TextUtils.isEmpty(edtValidate.getText().toString())) {
            ToastUtil.getInstance().showWarning(context,"请输入验证码");
        }else{
            isTrue=true;
        }
        return isTrue;
    }

    private void saveAccount(MemberLoginInfoDto memberLoginInfoDto) {
        // Passes this activity, which implements IXgLoginAccountPreference, to the manager
        // together with the login data.
        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this, memberLoginInfoDto);
    }

    class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // count == 1 means one character was inserted, so this fires when the fourth digit is
            // typed. Pasting four characters at once (count 4) or deleting leaves focus where it
            // is.
            if (count == 1) {
                if (s.toString().length() == 4) {
                    edtPassword.setFocusableInTouchMode(true);
                    edtPassword.setFocusable(true);
                    edtPassword.clearFocus();
                    edtPassword.requestFocus();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 开始获取验证码倒计时
     */
    public void startCallTimer() {
        // The button is locked first so it can't be pressed during the countdown. The timer task
        // unlocks it at 60.
        btnTimeSend.setClickable(false);

        sencond = 0;
        // Cancels any running countdown. A cancelled Timer can't schedule again, so a fresh one is
        // created each time.
        stopCallTimer();
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick runs immediately (delay 0), then one every 1000 ms. Tick 1 shows 59s.
        // Tick 60 stops the timer, sends what 5 and then what 3 with 60, and the handler shows the
        // plain label.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sencond++;
                if (sencond >= 60) {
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
     * Does nothing when no timer is running, so finish, onKeyDown and startCallTimer can all call
     * it.
     */
    public void stopCallTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back stops the countdown and closes the activity before handing the key to the
        // superclass. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopCallTimer();
            finish();
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * This method and getCurrLoginAccount implement IXgLoginAccountPreference by delegating to the
     * XgLoginAccountPreference singleton.
     */
    @Override
    public void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfoDto) {
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(memberLoginInfoDto);
    }

    @Override
    public MemberLoginInfoDto getCurrLoginAccount() {
        return XgLoginAccountPreference.getInstance().getCurrLoginAccount();
    }

    @Override
    public void finish() {
        // Cancelling here covers every way the activity closes, so no timer task keeps posting to
        // mUiHandler afterwards.
        stopCallTimer();
        super.finish();
    }
}
