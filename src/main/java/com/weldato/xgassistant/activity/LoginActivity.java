/*
 * Runs the login screen, which signs a member in with phone number and password or through QQ,
 * WeChat or Weibo via ShareSDK. A phone login sends the trimmed number and the MD5 of the password
 * through DataLoader. A third-party login first authorizes on the platform. onComplete then hands
 * off to a main-looper Handler, which sends the platform user id as openId. Both requests answer
 * in updateUI, which parses MemberLoginInfoDto, saves the account, registers the push alias and
 * analytics identity, posts IsLoginEvent and returns to MainActivity. The loginType and platform
 * fields are set by the button handlers and read later in the callbacks.
 */
package com.weldato.xgassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.MemberLoginDto;
import com.weldato.xgassistant.dto.request.MemberThirdLoginDto;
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
import com.weldato.xgassistant.utils.JsonUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.utils.XGUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements IXgLoginAccountPreference, PlatformActionListener, IDataLoader {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtPhone)
    EditText edtPhone;
    @Bind(R.id.edtPassword)
    EditText edtPassword;
    /**
     * Reused by the forget-password and register handlers; it only holds the last intent started.
     */
    private Intent intent = null;
    /**
     * 1 = QQ, 2 = WeChat, 3 = Weibo. It is read only in updateUI to pick the analytics event for a
     * third-party login.
     */
    private int loginType;
    /**
     * Holds the platform chosen last; the Handler in sendMsg reads its name and stored user id
     * after authorization.
     */
    private Platform platform;
    /**
     * Built with this activity as the listener, so every response comes back through updateUI.
     */
    private DataLoader dataLoader;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // A ShareSDK init failure is only printed, so the screen still opens; the social buttons
        // would then depend on later platform lookups.
        try {
            ShareSDK.initSDK(context);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        // Created here so the loader exists before any login button can be pressed.
        dataLoader = new DataLoader(this, this);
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
        // Inserts grouping spaces into the phone number as it is typed; see EditTextWatcher.
        edtPhone.addTextChangedListener(new EditTextWatcher());
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard on the phone field as the screen appears.
        imm.showSoftInput(edtPhone, InputMethodManager.SHOW_FORCED);

    }

    /**
     * 返回
     */
    @Override
    public void back(View view) {
        // Starts MainActivity explicitly rather than only finishing, so back always lands on the
        // main screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like back(). Any other key returns false, so it is
        // reported as unhandled without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * 点击登陆
     */
    public void btnLogin(View v) {

        if (validate()) {
            MemberLoginDto memberLoginDto = new MemberLoginDto();
            // Strips the spaces the watcher inserted, e.g. "138 1234 5678" becomes "13812345678".
            memberLoginDto.setMobile(edtPhone.getText().toString().replaceAll(" ", ""));
            // Only the MD5 hash of the password is sent, never the plain text.
            memberLoginDto.setPassword(EncryptMD5Util.encryptMD5(edtPassword.getText().toString()));
            // The response arrives in updateUI with type PostMobileLogin.
            dataLoader.processJsonObjectRequest(APIConstant.memberLog, Utils.ConvertObjToMap(memberLoginDto), APIType.PostMobileLogin, true, "/0/member/login", null);
        }
    }

    /**
     * 忘记密码
     */
    public void btnForgetPassword(View v) {
        intent = new Intent(context, FindPwdActivity.class);
        startActivity(intent);
    }

    /**
     * 注册
     */
    public void btnRegister(View v) {
        intent = new Intent(context, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 点击眼睛显示隐藏密码
     */
    @OnClick(R.id.ivSeepwd)
    void SeePassword() {
        XGUtils.Hidden(edtPassword);
    }


    /**
     * 当QQ应用程序登录的时候，可以直接通过以下方式进行：
     */
    public void btnQQLogin(View v) {
        // Records the channel for the analytics event chosen in updateUI.
        loginType = 1;
        platform = ShareSDK.getPlatform(context, QQ.NAME);
        // Drops any existing authorization so the user is asked to authorize again instead of
        // reusing a stored session.
        if (platform.isValid()) {
            platform.removeAccount();
        }
        platform.setPlatformActionListener(this);
        // Requests the platform user. The result arrives asynchronously in onComplete or onError,
        // because this activity is the listener.
        platform.showUser(null);
        platform.SSOSetting(false);
    }

    /**
     * 当微信应用程序登录的时候，可以直接通过以下方式进行：
     */
    public void btnWXLogin(View v) {
        // Same flow as the QQ login, tagged 2 for WeChat.
        loginType = 2;
        platform = ShareSDK.getPlatform(context, Wechat.NAME);
        if (platform.isValid()) {
            platform.removeAccount();
        }
        platform.setPlatformActionListener(this);
        platform.showUser(null);
        platform.SSOSetting(false);
    }

    /**
     * 当微博应用程序登录的时候，可以直接通过以下方式进行：
     */
    public void btnWeiboLogin(View v) {
        // Same flow as the QQ login, tagged 3 for Weibo.
        loginType = 3;
        platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        if (platform.isValid()) {
            platform.removeAccount();
        }
        platform.setPlatformActionListener(this);
        platform.showUser(null);
        platform.SSOSetting(false);
    }


    /**
     * 第三方快捷登陆
     */
    private void thirdLogin(String openId, String loginType) {
        // loginType is the server-side channel name ("QQ", "WECHAT" or "WEIBO") chosen by the
        // Handler in sendMsg. openId is the platform's user id.
        MemberThirdLoginDto memberThirdLoginDto = new MemberThirdLoginDto();
        memberThirdLoginDto.setLoginType(loginType);
        memberThirdLoginDto.setOpenId(openId);
        // The response arrives in updateUI with type PostThirdMobileLogin.
        dataLoader.processJsonObjectRequest(APIConstant.memberThirdLog, Utils.ConvertObjToMap(memberThirdLoginDto), APIType.PostThirdMobileLogin, true, "/0/member/thirdLogin", null);
    }

    /**
     * 账号密码校验
     */
    private boolean validate() {
        // Checks run in order and stop at the first failure, so the user sees one warning at a
        // time: empty phone, then phone format on the trimmed text, then empty password.
        boolean valid = false;
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入手机号");
        } else if (!Utils.isMobile(edtPhone.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入登录密码");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 保存账户资料到share
     */
    private void saveAccount(MemberLoginInfoDto memberLoginInfoDto) {
        // Passes this activity, which implements IXgLoginAccountPreference, together with the
        // parsed login info.
        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this, memberLoginInfoDto);
    }

    @Override
    public void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfoDto) {
        // Writes the account into the XgLoginAccountPreference singleton.
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(memberLoginInfoDto);
    }

    @Override
    public MemberLoginInfoDto getCurrLoginAccount() {
        return null;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Cancelling authorization is only logged; the screen stays as it is.
        Logger.d(TAG, "onCancel,PlatformName:" + platform.getName());
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> data) {
        Logger.d(TAG, "onComplete,PlatformName:" + platform.getName());
        // The platform user map is passed on so the server login can start on the main thread.
        sendMsg(data);
    }

    @Override
    public void onError(Platform platform, int action, final Throwable throwable) {
        Logger.d(TAG, "onError,PlatformName:" + platform.getName() + ",msg:" + throwable.getMessage());
        // 如果发现登录失败，则先把本地的登录状态取消
        platform.removeAccount();

        // the SDK calls back off the main thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the SDK's error message as is.
                Toast.makeText(LoginActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendMsg(HashMap<String, Object> data) {
        // The user map is turned into formatted JSON. The Handler only checks that the result is
        // non-null and takes the user id from the platform field instead.
        String str = JsonUtil.fromHashMap(data);
        final Message msg = new Message();
        msg.obj = JsonUtil.format(str);


        // Bound to the main looper, so thirdLogin and the DataLoader request start on the UI
        // thread even though this callback may come from an SDK thread. A new Handler is created
        // for each call.
        Handler mThirdHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.obj != null) {
                    try {
                        // The platform name selects the channel string sent to the server. A name
                        // matching none of the three sends nothing.
                        if (platform.getName().equals(Wechat.NAME)) {
                            thirdLogin(platform.getDb().getUserId(), "WECHAT");
                        } else if (platform.getName().equals(SinaWeibo.NAME)) {
                            thirdLogin(platform.getDb().getUserId(), "WEIBO");
                        } else if (platform.getName().equals(QQ.NAME)) {
                            thirdLogin(platform.getDb().getUserId(), "QQ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        mThirdHandler.sendMessage(msg);
    }

    @Override
    public void updateUI(String response, int type, boolean noUse) {
        // Stays null if Jackson cannot parse the response. The analytics event and the success
        // toast below still fire, but nothing is saved and the screen stays open.
        MemberLoginInfoDto memberLoginInfoDto = null;
        switch (type) {
            case APIType.PostMobileLogin:
                try {
                    memberLoginInfoDto = HttpUtil.JACKSON_MAPPER.readValue(response, MemberLoginInfoDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(context,"1.2S登录");
                ToastUtil.getInstance().showLoginSuccess(context, "登录成功");
                if (memberLoginInfoDto != null) {
                    saveAccount(memberLoginInfoDto);
                    // Records which login path was used, under the APIType constant's name.
                    XgLoginAccountPreference.getInstance().saveLoginType("PostMobileLogin");
                    //登陆成功之后 极光推送设置用户名
                    JPushInterface.setAlias(context, String.valueOf(memberLoginInfoDto.getMemberId()), null);
                    //诸葛统计用户信息
                    JSONObject personObject = new JSONObject();
                    try {
                        personObject.put("name", memberLoginInfoDto.getUserName());
                        personObject.put("memberId", memberLoginInfoDto.getMemberId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Links the analytics user to the member id, with name and memberId as its
                    // properties.
                    ZhugeSDK.getInstance().identify(context, String.valueOf(memberLoginInfoDto.getMemberId()), personObject);

                    // Queues four named API calls in ApiManagerUtil, to be used after this screen
                    // closes.
                    ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                    ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                    ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                    ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                    //登陆成功的时候发送给其他界面  改变登陆状态
                    EventBus.getDefault().post(new IsLoginEvent(true));
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
                break;

            case APIType.PostThirdMobileLogin:
                try {
                    memberLoginInfoDto = HttpUtil.JACKSON_MAPPER.readValue(response, MemberLoginInfoDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Uses the channel recorded by the button handler; any other value tracks no
                // event.
                switch (loginType){
                    case 1:
                        ZhugeSDK.getInstance().track(context,"1.2SQQ三方登录");
                        break;
                    case 2:
                        ZhugeSDK.getInstance().track(context,"1.2S微信三方登陆");
                        break;
                    case 3:
                        ZhugeSDK.getInstance().track(context,"1.2S微博三方登录");
                        break;
                }
                ToastUtil.getInstance().showLoginSuccess(context, "登录成功");
                if (memberLoginInfoDto != null) {
                    saveAccount(memberLoginInfoDto);
                    // Marks the stored session as a third-party login.
                    XgLoginAccountPreference.getInstance().saveLoginType("PostThirdMobileLogin");
                    //诸葛第三方登陆
                    JSONObject personObject = new JSONObject();
                    //登录成功之后 极光推送设置用户名
                    JPushInterface.setAlias(context, String.valueOf(memberLoginInfoDto.getMemberId()), null);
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

                    //登陆成功的时候发送给其他界面  改变登陆状态
                    EventBus.getDefault().post(new IsLoginEvent(true));
                    // Here the analytics identity is set after the login event is posted, unlike
                    // the phone path, which sets it before.
                    ZhugeSDK.getInstance().identify(context, String.valueOf(memberLoginInfoDto.getMemberId()), personObject);
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
                break;

        }
    }

    /**
     * 电话号码格式设置
     */
    class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count == 1 means one character was typed; deletions (count 0) are left alone. When
            // setText below replaces the text, this fires again with count 4 or 9, so the check
            // does not loop.
            if (count == 1) {
                int l = s.toString().length();
                // Adds a space after the 3rd and 7th digits. Typing the third digit gives "138 ",
                // and length 8 gives "138 1234 ". The cursor is then moved to the end.
                if (l == 3 || l == 8) {
                    edtPhone.setText(s + " ");
                    edtPhone.setSelection(edtPhone.getText().toString().length());
                }
                // 13 characters is 11 digits plus two spaces, i.e. a complete number, so focus
                // moves to the password field.
                if (l == 13) {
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
}
