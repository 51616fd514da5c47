/*
 * Runs the account settings screen: greeting with nickname, nickname change, password change,
 * gesture password on/off and edit, and logout. beforeInitView adds this activity to the
 * iCheckOperation collections of both gesture screens, and onDestroy removes it. While registered,
 * verification results come back through isChecked. initView sets the layout, setViewStatus wires
 * one click listener and the toggle callback, and onResume syncs the toggle and rows from stored
 * preferences each time the screen returns. The nickname change and logout call appAction
 * asynchronously. Each shows a progress dialog, updates state only on a successful response, and
 * dismisses the dialog on every path.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;
import cn.jpush.android.api.JPushInterface;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.eventbus.ChangeNickNameEvent;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.interfacecallback.IXgLoginAccountPreference;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.ModifyUserNameDto;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.ToggleButton;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;

public class AccountManagerActivity extends BaseActivity implements ToggleButton.OnToggleChanged, View.OnClickListener, IXgLoginAccountPreference, ICheckOperation {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.toggleButton)
    ToggleButton toggleButton;
    @Bind(R.id.tvNickName)
    TextView tvNickName;
    @Bind(R.id.rlNickName)
    RelativeLayout rlNickName;
    @Bind(R.id.rlModifyPwd)
    RelativeLayout rlModifyPwd;
    @Bind(R.id.rlGesture)
    RelativeLayout rlGesture;
    @Bind(R.id.rvModifyGesture)
    RelativeLayout rvModifyGesture;
    @Bind(R.id.exit)
    Button exit;
    /**
     * Holds the requested nickname between sending the request and its success callback, which
     * reads it to update the label, cache and event.
     */
    private String mLoginName;//暂存修改的昵称

    public AccountManagerActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Registers with both gesture screens so their results come back through isChecked;
        // onDestroy removes the registration.
        GestureCheckActivity.iCheckOperation.add(this);
        GestureEditActivity.iCheckOperation.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the registration keeps the class-level iCheckOperation collections from holding
        // and calling back this activity after it is destroyed.
        GestureCheckActivity.iCheckOperation.remove(this);
        GestureEditActivity.iCheckOperation.remove(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_account);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("账户");
        // This activity handles all five rows; onClick tells them apart by view id.
        toggleButton.setOnToggleChanged(this);
        rlNickName.setOnClickListener(this);
        rlGesture.setOnClickListener(this);
        exit.setOnClickListener(this);
        rlModifyPwd.setOnClickListener(this);
        rvModifyGesture.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //根据是否设置手势密码切换toggleButton
        if (!XgGesturePreference.getInstance().isGesture()) {
            toggleButton.setToggleOff();
            rvModifyGesture.setVisibility(View.GONE);
        } else {
            toggleButton.setToggleOn();
            rvModifyGesture.setVisibility(View.VISIBLE);
        }

        // Accounts whose login type is "PostThirdMobileLogin" get no password-change row.
        if(XgLoginAccountPreference.getInstance().getLoginType().equals("PostThirdMobileLogin")){
            rlModifyPwd.setVisibility(View.GONE);
        }else{
            rlModifyPwd.setVisibility(View.VISIBLE);
        }

        //显示昵称
        tvNickName.setText(MessageFormat.format("{0},您好", XgLoginAccountManager.getInstance().getCurrLoginAccount(this).getUserName()));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rlNickName:
                DialogTool.createModifyUserNameDialog(context, new IAlertDialogOperation() {
                    {
                        Class<Hack> c = Hack.class;
                    }

                    @Override
                    public void setPositiveButton(String userName) {
                        //点击确定后,网络请求

                        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                        // Stored before the request is sent, because the success callback runs
                        // later and reads it from the field rather than from userName.
                        mLoginName = userName;
                        ModifyUserNameDto dto = new ModifyUserNameDto();
                        dto.setUserName(userName);
                        appAction.modifyUserName(dto, new ActionCallbackListener<ApiResponse<Void>>() {
                            {
                                Class<Hack> c = Hack.class;
                            }

                            @Override
                            public void onSuccess(ApiResponse<Void> data) {
                                // The label, cached account and event change only when showMessage
                                // returns true for the response code. The progress dialog is
                                // dismissed either way.
                                if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                    //修改成功,更新界面
                                    tvNickName.setText(MessageFormat.format("{0},您好", mLoginName));
                                    //修改缓存
                                    MemberLoginInfoDto dto = new MemberLoginInfoDto();
                                    // The fresh dto carries only the new user name, and
                                    // saveAccount hands it to XgLoginAccountManager.
                                    dto.setUserName(mLoginName);
                                    saveAccount(dto);
                                    ToastUtil.getInstance().showLoginSuccess(context, "昵称修改成功");
                                    //通知更新
                                    EventBus.getDefault().post(new ChangeNickNameEvent(mLoginName));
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
                });
                break;
            case R.id.rlModifyPwd:
                //进入修改密码页面
                startActivity(new Intent(context, ModifyPwdActivity.class));
                break;
            case R.id.rvModifyGesture:
                startActivity(new Intent(context, GestureModifyActivity.class));
                //修改手势密码
                break;
            case R.id.exit:
                //退出
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                // On success this resets the JPush alias to the device id, clears the application
                // ACache, switches the toggle off and opens LoginActivity. On failure only the
                // error is shown.
                appAction.loginOut(new ActionCallbackListener<ApiResponse<Void>>() {
                    {
                        Class<Hack> c = Hack.class;
                    }

                    @Override
                    public void onSuccess(ApiResponse<Void> data) {
                        if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                            JPushInterface.setAlias(context, XGUtils.getDeviceId(context), null);
                            //清除缓存
                            xgApplication.getACache().clear();

                            toggleButton.setToggleOff();
                            //跳转登录页面
                            startActivity(new Intent(context, LoginActivity.class));
                        }
                        CustomProgress.getInstance(context).dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 获取当前登录账户
     */
    @Override
    public MemberLoginInfoDto getCurrLoginAccount() {
        // This and saveCurrLoginAccount implement IXgLoginAccountPreference by reading and writing
        // XgLoginAccountPreference directly. saveAccount instead goes through
        // XgLoginAccountManager and passes this activity.
        return XgLoginAccountPreference.getInstance().getCurrLoginAccount();
    }

    /**
     * 保存当前登录账户
     */

    private void saveAccount(MemberLoginInfoDto memberLoginInfoDto) {
        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this, memberLoginInfoDto);
    }

    /**
     * 设置当前登录账户
     */
    @Override
    public void  saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfoDto){
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(memberLoginInfoDto);
    }

    @Override
    public void onToggle(boolean on) {
        // Turning on opens GestureEditActivity and shows the edit row at once. If no gesture ends
        // up stored, the next onResume sees isGesture false and hides the row and resets the
        // toggle.
        if (on) {
            Intent intent = new Intent(context, GestureEditActivity.class);
            startActivity(intent);
            rvModifyGesture.setVisibility(View.VISIBLE);
        } else {
            // Turning off first requires verifying the current gesture in GestureCheckActivity,
            // with the flag extra set to true. The outcome arrives through isChecked.
            Intent intent = new Intent(context, GestureCheckActivity.class);
            intent.putExtra("flag", true);
            startActivity(intent);
        }
    }

    /**
     * @param flag //手势密码验证成功
     */
    @Override
    public void isChecked(boolean flag) {
        // true means the gesture was verified: the toggle stays off, the stored gesture is cleared
        // and the edit row is hidden. false puts the toggle back on, because the gesture is still
        // set.
        if (flag) {
            toggleButton.setToggleOff();
            //清除本地存储的手势密码
            XgGesturePreference.getInstance().clear();
            rvModifyGesture.setVisibility(View.GONE);
        } else {
            toggleButton.setToggleOn();
        }
    }


}
