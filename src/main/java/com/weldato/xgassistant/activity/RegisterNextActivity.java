/*
 * Second registration step: it takes the phone number passed in the intent, runs a 60-second
 * countdown on the resend button, and submits the MD5-hashed password with the phone number and
 * validation code. A Timer thread counts elapsed seconds in sencond and posts messages to
 * mUiHandler, which relabels the button on each tick (what 3) and restores its red style at the
 * end (what 5). Network replies come back through updateUI, keyed by APIType: a sent code shows a
 * toast, and a registration reply is parsed, saved, announced with IsLoginEvent and leads to
 * MainActivity. finish and the back key both cancel the timer.
 */
package com.weldato.xgassistant.activity;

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
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.MemberRegisterDto;
import com.weldato.xgassistant.dto.response.MemberLoginInfoDto;
import com.weldato.xgassistant.eventbus.eventEntity.IsLoginEvent;
import com.weldato.xgassistant.manager.IXgLoginAccountPreference;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.sharereferences.XgLoginAccountPreference;
import com.weldato.xgassistant.utils.ApiManagerUtil;
import com.weldato.xgassistant.utils.EncryptMD5Util;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.utils.XGUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNextActivity extends BaseActivity implements IXgLoginAccountPreference, IDataLoader {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtPassword)
    EditText edtPassword;
    @Bind(R.id.edtValidate)
    EditText edtValidate;
    @Bind(R.id.btnTimeSend)
    Button btnTimeSend;
    /**
     * Phone number read from the intent extras; btnTimeSend does nothing while it is null.
     */
    private String strPhone;
    private DataLoader dataLoader;
    /**
     * Set back to null by stopCallTimer, so each startCallTimer schedules its task on a new Timer,
     * since a cancelled Timer accepts no further tasks.
     */
    private Timer timer = null;
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            System.out.println("MessageUI:" + msg.what);
            int second;
            switch (msg.what) {
                case 3:
                    // 时间
                    second = 60 - ((Integer) msg.obj).intValue();
                    btnTimeSend.setText("重新发送(" + second + "s)");
                    if (second == 0) {
                        btnTimeSend.setText("重新发送");
                    }
                    break;
                case 5:
                    // Sent once, when the countdown reaches 60, to switch the button back to its
                    // red, active look.
                    btnTimeSend.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                    btnTimeSend.setTextColor(Color.parseColor("#fb5959"));
                    break;
            }
        }
    };
    /**
     * Seconds elapsed in the current countdown, 0 to 60; the Timer task increments it and
     * startCallTimer resets it.
     */
    private int sencond = 0;

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // A missing phone key leaves strPhone null, which turns the resend button into a no-op.
        strPhone = intent.getExtras().getString("phone");
    }

    @Override
    public void beforeInitView() {
        // Created before the views so that later steps such as btnTimeSend can send requests
        // through it.
        dataLoader = new DataLoader(this, this);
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
        btnTimeSend.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
        btnTimeSend.setTextColor(Color.parseColor("#999999"));
        // The countdown starts as soon as the screen is set up, with the button greyed and
        // unclickable until it ends.
        startCallTimer();
        edtValidate.addTextChangedListener(new EditTextWatcher());
    }

    @OnClick(R.id.ivSeepwd)
    void SeePassword() {
        XGUtils.Hidden(edtPassword);
    }

    /**
     * Restarts the greyed countdown and requests a new REGISTER code for strPhone; the reply
     * reaches updateUI as POSTNewCaptchaResultDto.
     */
    public void btnTimeSend(View view) {
        if (strPhone != null) {
            btnTimeSend.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
            btnTimeSend.setTextColor(Color.parseColor("#999999"));
            startCallTimer();
            dataLoader.processJsonObjectRequest(HttpUtil.getSendMobileValidateCodeAddress("REGISTER", strPhone), null, APIType.POSTNewCaptchaResultDto, true, "/0/member/mobileValidateCode/REGISTER/" + strPhone, null);
        }
    }

    public void btnRegister(View view) {
        if (validate()) {
            MemberRegisterDto memberRegisterDto = new MemberRegisterDto();
            // Only the MD5 hash of the trimmed password goes into the request, never the typed
            // text.
            memberRegisterDto.setPassword(EncryptMD5Util.encryptMD5(edtPassword.getText().toString().trim()));
            memberRegisterDto.setMobile(strPhone);
            memberRegisterDto.setValidateCode(edtValidate.getText().toString().trim());
            // The reply is handled in updateUI under POSTRegisterNewMember.
            dataLoader.processJsonObjectRequest(APIConstant.memberRegister, Utils.ConvertObjToMap(memberRegisterDto), APIType.POSTRegisterNewMember, true, "/0/member", null);
        }
    }

    public void btnLogin(View v) {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Checks in order: password present, password length 6 to 16, code present. The first failure
     * shows its warning and returns false, so a 5-character password with an empty code reports
     * only the length rule.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入登录密码");
        } else if (edtPassword.getText().length() < 6
                || edtPassword.getText().length() > 16) {
            ToastUtil
                    .getInstance()
                    .showWarning(
                            context,
                            String.valueOf(Html
                                    .fromHtml("密码为6-16位字符<br>密码区分大小写")));
        } else if (TextUtils.isEmpty(edtValidate.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入验证码");
        } else {
            return true;
        }

        return false;
    }

    //保存用户登录信息
    private void saveAccount(MemberLoginInfoDto memberLoginInfoDto) {
        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this, memberLoginInfoDto);
    }

    //验证码定时器部分代码开始
    public void startCallTimer() {
        btnTimeSend.setClickable(false);
        sencond = 0;
        // Cancels any countdown that is already running, so two tasks never advance the same
        // counter.
        stopCallTimer();
        if (timer == null) {
            timer = new Timer();
        }
        // With a delay of 0 the first tick runs at once and shows 59s; the 60th tick, about 59
        // seconds later, reaches 60 and ends the countdown.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sencond++;
                // The counter is clamped at 60, so the label can never show a negative number.
                if (sencond >= 60) {
                    sencond = 60;
                    stopCallTimer(); // 停止计时器
                    mUiHandler.sendEmptyMessage(5);
                    btnTimeSend.setClickable(true);
                }
                // Posted on the last tick as well, so the value 60 reaches the handler and the
                // label drops its count.
                Message msg = new Message();
                msg.what = 3;
                msg.obj = sencond;
                mUiHandler.sendMessage(msg);

            }
        }, 0, 1000);
    }

    /**
     * Does nothing when no timer exists; the reset to null lets startCallTimer create a fresh one.
     */
    public void stopCallTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取键盘事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the countdown and closes the screen; any other key returns false without
        // reaching super and is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopCallTimer();
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void finish() {
        // Every way of leaving, including btnLogin and a successful registration, passes through
        // here and cancels the countdown.
        stopCallTimer();
        super.finish();
    }

    //验证码定时器部分代码结束

    @Override
    public void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfoDto) {
        // Stores the account through XgLoginAccountPreference, while saveAccount in this class
        // goes through XgLoginAccountManager.
        XgLoginAccountPreference.getInstance()
                .saveCurrLoginAccount(memberLoginInfoDto);
    }

    @Override
    public MemberLoginInfoDto getCurrLoginAccount() {
        return XgLoginAccountPreference.getInstance().getCurrLoginAccount();
    }

    @Override
    public void updateUI(String result, int what, boolean isSuccess) {
        switch (what) {
            case APIType.POSTNewCaptchaResultDto:
                ToastUtil.getInstance().showSuccess(context, "验证码发送成功");
                break;
            case APIType.POSTRegisterNewMember:
                MemberLoginInfoDto memberLoginInfoDto = null;
                // If parsing fails the DTO stays null, so nothing is saved and the screen stays
                // open, though the analytics event below is still tracked.
                try {
                    memberLoginInfoDto = HttpUtil.JACKSON_MAPPER.readValue(
                            result, MemberLoginInfoDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Tracked for every registration reply, before the parse result is checked.
                ZhugeSDK.getInstance().track(context, "1.2.2S注册");

                if (memberLoginInfoDto != null) {
                    saveAccount(memberLoginInfoDto);
                    JSONObject personObject = new JSONObject();
                    try {
                        personObject.put("name", memberLoginInfoDto.getUserName());
                        personObject.put("memberId", memberLoginInfoDto.getMemberId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                    ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                    ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                    ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");

                    // Tells EventBus subscribers that a user is now logged in.
                    EventBus.getDefault().post(new IsLoginEvent(true));
                    // The analytics profile is keyed by memberId and carries the name and memberId
                    // built above.
                    ZhugeSDK.getInstance().identify(context, String.valueOf(memberLoginInfoDto.getMemberId()), personObject);
                    ToastUtil.getInstance().showLoginSuccess(context, "注册成功");
                    Intent intent = new Intent(context, MainActivity.class);
                    // The Register extra tells MainActivity that it was opened straight after
                    // registration.
                    intent.putExtra("Register", true);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Moves focus to the password field once the code field holds four characters after a single
     * typed character. Pasting all four at once gives a count of 4, so focus does not move.
     */
    class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (count == 1 && s.toString().length() == 4) {
                edtPassword.setFocusableInTouchMode(true);
                edtPassword.setFocusable(true);
                // The field is made focusable in touch mode and then cleared before the request,
                // so requestFocus takes effect even when the field already had focus.
                edtPassword.clearFocus();
                edtPassword.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
