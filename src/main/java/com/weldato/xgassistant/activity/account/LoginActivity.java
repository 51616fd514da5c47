/*
 * Handles sign-in by phone and password or through QQ, WeChat or Weibo, and on success stores the
 * account and leaves the screen. A password login validates the input, hashes the password with
 * MD5, and calls appAction.memberLog. A third-party login asks ShareSDK for the user; the SDK
 * callback is passed through the handler to the main thread, where the chosen platform's user id
 * is sent to appAction.memberThirdLog. Both success paths save the account, record a login type,
 * set the push alias to the member id, post IsLoginEvent(true), set result 200 and finish. The
 * shared platform field must be set by a click before the SDK callback arrives.
 */
package com.weldato.xgassistant.activity.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.eventbus.IsLoginEvent;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IXgLoginAccountPreference;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.MemberLoginDto;
import com.weldato.xgassistant.model.request.MemberThirdLoginDto;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.JsonUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements IXgLoginAccountPreference,
        PlatformActionListener, View.OnClickListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtPhone)
    EditText edtPhone;
    @Bind(R.id.edtPassword)
    EditText edtPassword;
    @Bind(R.id.ivBack)
    ImageButton ivBack;
    @Bind(R.id.ivHidden)
    ImageView ivHidden;
    @Bind(R.id.btnLogin)
    Button btnLogin;
    @Bind(R.id.tvRegister)
    TextView tvRegister;
    @Bind(R.id.tvForgetPwd)
    TextView tvForgetPwd;

    @Bind(R.id.ivQQLogin)
    ImageView ivQQLogin;
    @Bind(R.id.ivWechatLogin)
    ImageView ivWechatLogin;
    @Bind(R.id.ivWeiboLogin)
    ImageView ivWeiboLogin;

    /**
     * Last platform the user tapped; the handler reads it later to get the user id and the login
     * type.
     */
    private Platform platform;
    /**
     * Read from the "ForResult" intent extra, default false; when true, a successful login only
     * finishes with result 200 instead of also opening MainActivity.
     */
    private boolean ForResult;
    /**
     * Created in setViewStatus, so it delivers SDK results on the main thread; onDestroy clears
     * its queue.
     */
    private Handler mThirdHandler;

    public LoginActivity() {
        // Reference to the hotfix hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // ShareSDK is initialised here, before any platform lookup in onClick.
        ShareSDK.initSDK(context);
    }

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        ForResult = intent.getBooleanExtra("ForResult", false);
    }

    @Override
    public void tintStatusColor() {
        super.tintStatusColor();
        tintManager.setStatusBarTintResource(R.color.COLOR_BG_F6F6F6);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_login);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.login));
        tvTitle.setTextColor(getResources().getColor(R.color.COLOR_TC2));
        // Only the phone field gets the watcher that inserts spaces while typing.
        edtPhone.addTextChangedListener(new EditTextWatcher());
        ivBack.setOnClickListener(this);
        ivHidden.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        ivQQLogin.setOnClickListener(this);
        ivWechatLogin.setOnClickListener(this);
        ivWeiboLogin.setOnClickListener(this);
        // The handler holds the activity through a WeakReference, so a queued message does not
        // keep a finished activity alive.
        mThirdHandler = new MyHandler(this);

    }

    /**
     * Shows a progress dialog, then sends the platform user id as openId with loginType ("WECHAT",
     * "WEIBO" or "QQ"). The dialog is dismissed in both callbacks.
     */
    private void thirdLogin(String openId, String loginType) {
        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
        MemberThirdLoginDto loginDto = new MemberThirdLoginDto();
        loginDto.setLoginType(loginType);
        loginDto.setOpenId(openId);
        appAction.memberThirdLog(loginDto, new ActionCallbackListener<ApiResponse<MemberLoginInfoDto>>() {
            {
                Class<Hack> hackClass = Hack.class;
            }

            @Override
            public void onSuccess(ApiResponse<MemberLoginInfoDto> data) {
                // The account is saved only when showMessage returns true and the response carries
                // an object. Otherwise nothing is saved and the screen stays open.
                if (ResponseMessageType.showMessage(LoginActivity.this.context, data.getRetCode(), data.getInfo().getMessage())) {
                    if (data.getObj() != null) {
                        saveAccount(data.getObj());
                        // Stored as "PostThirdMobileLogin", unlike the "PostMobileLogin" value of
                        // the password path.
                        XgLoginAccountPreference.getInstance().saveLoginType("PostThirdMobileLogin");
                        // The push alias is the member id as a string, so pushes can target this
                        // member.
                        JPushInterface.setAlias(LoginActivity.this.context,String.valueOf(data.getObj().getMemberId()),null);
                        ToastUtil.getInstance().showLoginSuccess(LoginActivity.this.context, "登录成功");
                        EventBus.getDefault().post(new IsLoginEvent(true));
                        // The result is set before finish so a caller that started this screen for
                        // a result receives 200.
                        setResult(200);
                        if (!ForResult) {
                            startActivity(new Intent(LoginActivity.this.context, MainActivity.class));
                        }
                        finish();
                    }
                }
                CustomProgress.getInstance(LoginActivity.this.context).dismiss();
            }

            @Override
            public void onFailure(int errorCode) {
                CustomProgress.getInstance(LoginActivity.this.context).dismiss();
                ResponseMessageType.showError(LoginActivity.this.context, errorCode);
            }
        });

    }

    /**
     * Checks in order and stops at the first failure, showing one warning: empty phone, phone
     * rejected by Utils.isMobile after trimming, then empty password. Returns true only if all
     * checks pass.
     */
    private boolean validate() {
        boolean flag = false;
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入手机号");
        } else if (!Utils.isMobile(edtPhone.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入登录密码");
        } else {
            flag = true;
        }
        return flag;
    }

    private void saveAccount(MemberLoginInfoDto model) {
        // Passes this activity, as the IXgLoginAccountPreference, to the manager with the model.
        // When the manager calls back through that interface, saveCurrLoginAccount below writes
        // the model to XgLoginAccountPreference.
        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this, model);
    }

    @Override
    public void saveCurrLoginAccount(MemberLoginInfoDto data) {
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(data);
    }

    @Override
    public MemberLoginInfoDto getCurrLoginAccount() {
        return null;
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The SDK may call this off the main thread, so the result goes through the handler
        // instead of touching views here.
        sendMsg(hashMap);
    }

    @Override
    public void onError(Platform platform, int i, final Throwable throwable) {
        // Clears the platform's stored authorization so the next tap starts a fresh one.
        platform.removeAccount();
        // the SDK calls back off the main thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void sendMsg(HashMap<String, Object> hashMap) {
        // The SDK user map is turned into formatted JSON only so msg.obj is non-null. The handler
        // checks it for null but reads the user id from the platform's database instead.
        String strResponse = JsonUtil.fromHashMap(hashMap);
        Message msg = new Message();
        msg.obj = JsonUtil.format(strResponse);
        mThirdHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back goes to MainActivity explicitly rather than returning to whatever screen
                // was below.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.ivHidden:
                XGUtils.Hidden(edtPassword);
                break;
            case R.id.btnLogin:
                if (validate()) {
                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                    MemberLoginDto loginDto = new MemberLoginDto();
                    // The watcher inserts spaces, so they are stripped here. For example, "138
                    // 0013 8000" is sent as "13800138000".
                    loginDto.setMobile(edtPhone.getText().toString().replaceAll(" ", ""));
                    // Only the MD5 hash of the password is sent.
                    loginDto.setPassword(EncryptMD5Util.encryptMD5(edtPassword.getText().toString()));
                    appAction.memberLog(loginDto, new ActionCallbackListener<ApiResponse<MemberLoginInfoDto>>() {
                        {
                            Class<Hack> hackClass = Hack.class;
                        }

                        @Override
                        public void onSuccess(ApiResponse<MemberLoginInfoDto> data) {
                            if (ResponseMessageType.showMessage(LoginActivity.this.context, data.getRetCode(), data.getInfo().getMessage())) {
                                if (data.getObj() != null) {
                                    saveAccount(data.getObj());
                                    XgLoginAccountPreference.getInstance().saveLoginType("PostMobileLogin");
                                    JPushInterface.setAlias(LoginActivity.this.context,String.valueOf(data.getObj().getMemberId()),null);
                                    ToastUtil.getInstance().showLoginSuccess(LoginActivity.this.context, "登录成功");
                                    EventBus.getDefault().post(new IsLoginEvent(true));
                                    setResult(200);
                                    if (!ForResult) {
                                        startActivity(new Intent(LoginActivity.this.context, MainActivity.class));
                                    }
                                    finish();
                                }
                            }
                            CustomProgress.getInstance(LoginActivity.this.context).dismiss();
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(LoginActivity.this.context).dismiss();
                            ResponseMessageType.showError(LoginActivity.this.context, errorCode);
                        }
                    });
                }
                break;
            case R.id.tvRegister:
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.tvForgetPwd:
                startActivity(new Intent(context, FindPwdActivity.class));
                break;
            case R.id.ivQQLogin:
                // Any existing authorization is removed first, so each tap asks the user to
                // authorize again. The listener is set before showUser(null), so onComplete or
                // onError reaches this activity.
                platform = ShareSDK.getPlatform(context, QQ.NAME);
                if (platform.isValid()) {
                    platform.removeAccount();
                }
                platform.setPlatformActionListener(LoginActivity.this);
                platform.showUser(null);
                platform.SSOSetting(false);
                break;
            case R.id.ivWechatLogin:
                platform = ShareSDK.getPlatform(context, Wechat.NAME);
                if (platform.isValid()) {
                    platform.removeAccount();
                }
                platform.setPlatformActionListener(LoginActivity.this);
                platform.showUser(null);
                platform.SSOSetting(false);
                break;
            case R.id.ivWeiboLogin:
                platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
                if (platform.isValid()) {
                    platform.removeAccount();
                }
                platform.setPlatformActionListener(LoginActivity.this);
                platform.showUser(null);
                platform.SSOSetting(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued SDK results so no third-party login starts after the activity is destroyed.
        mThirdHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back starts MainActivity and finishes. Other keys return false without the superclass
        // seeing them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    class EditTextWatcher implements TextWatcher {

        EditTextWatcher() {
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Formats the phone number as "xxx xxxx xxxx" while typing, then moves focus to the password
            if (count == 1) {
                int length = s.toString().length();
                if (length == 3 || length == 8) {
                    edtPhone.setText(String.format("%s ", s));
                    edtPhone.setSelection(edtPhone.getText().toString().length());
                }
                if (length == 13) {
                    // Focus is cleared and then requested so the password field takes focus even
                    // if it was already marked focused.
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

    static class MyHandler extends Handler {
        WeakReference<LoginActivity> mActivityReference;

        MyHandler(LoginActivity activity) {
            mActivityReference = new WeakReference<LoginActivity>(activity);
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public void handleMessage(final Message msg) {
            // The activity may already be collected or finished; in that case the message is
            // ignored.
            final LoginActivity activity = mActivityReference.get();
            if (activity != null) {
                if (msg.obj != null) {
                    try {
                        // The login type comes from the name of the last tapped platform. A name
                        // matching none of the three sends no request.
                        if (activity.platform.getName().equals(Wechat.NAME))
                        {
                            activity.thirdLogin(activity.platform.getDb().getUserId(), "WECHAT");
                        } else if (activity.platform.getName().equals(SinaWeibo.NAME)) {
                            activity.thirdLogin(activity.platform.getDb().getUserId(), "WEIBO");
                        } else if (activity.platform.getName().equals(QQ.NAME)) {
                            activity.thirdLogin(activity.platform.getDb().getUserId(), "QQ");
                        }
                    } catch (Exception e) {
                        // Any exception while reading the platform or starting the login is only
                        // printed. No request is made and no message is shown.
                        e.printStackTrace();
                    }

                }
            }

        }
    }


}
