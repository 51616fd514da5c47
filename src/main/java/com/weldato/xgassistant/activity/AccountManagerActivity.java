/*
 * Shows the account settings screen: a greeting with the user name, a gesture-password switch with
 * its modify row, a change-password row, and rename and sign-out actions. onResume rebuilds the
 * visible state from the stored gesture flag and login type each time the screen returns. Rename
 * and sign-out go through DataLoader, and updateUI handles their results by APIType code. The
 * activity also registers itself in the static lists of both gesture activities, and isChecked
 * applies the gesture result it receives.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.ModifyUserNameDto;
import com.weldato.xgassistant.dto.response.MemberLoginInfoDto;
import com.weldato.xgassistant.eventbus.eventEntity.SignOutEvent;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.manager.IXgLoginAccountPreference;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.sharereferences.XgGesturePreference;
import com.weldato.xgassistant.sharereferences.XgLoginAccountPreference;
import com.weldato.xgassistant.ui.widget.ToggleButton;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;

public class AccountManagerActivity extends BaseActivity
        implements ToggleButton.OnToggleChanged, IXgLoginAccountPreference, ICheckOperation, IDataLoader {
    /**
     * Holds the name entered in the rename dialog until the modifyUserName response arrives,
     * because updateUI needs it then.
     */
    private String mLoginName;
    /**
     * Created in initView with this activity passed for both arguments; this activity implements
     * IDataLoader, whose updateUI handles the results.
     */
    private DataLoader dataLoader;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rvModify_Gesture)
    RelativeLayout rvModify_Gesture;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.toggleButton)
    ToggleButton toggleButton;
    @Bind(R.id.modify_pwd_layout)
    RelativeLayout modify_pwd_layout;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_account);
        // Registration here pairs with removal in onDestroy; without that removal the static lists
        // would keep a reference to a destroyed activity.
        GestureCheckActivity.iCheckOperation.add(this);
        GestureEditActivity.iCheckOperation.add(this);
        dataLoader = new DataLoader(this, this);
    }

    @Override
    protected void onDestroy() {
        GestureCheckActivity.iCheckOperation.remove(this);
        GestureEditActivity.iCheckOperation.remove(this);
        super.onDestroy();
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("账户");
        toggleButton.setOnToggleChanged(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so returning from the gesture screens redraws the
        // switch and the modify row from the saved flag.
        if (!XgGesturePreference.getInstance().isGesture()) {
            toggleButton.setToggleOff();
            rvModify_Gesture.setVisibility(View.GONE);
        } else {
            toggleButton.setToggleOn();
            rvModify_Gesture.setVisibility(View.VISIBLE);
        }
        // Accounts with the PostThirdMobileLogin login type get no change-password row.
        if (XgLoginAccountPreference.getInstance().getLoginType().equals("PostThirdMobileLogin")) {
            modify_pwd_layout.setVisibility(View.GONE);
        } else {
            modify_pwd_layout.setVisibility(View.VISIBLE);
        }
        tvLogin.setText(MessageFormat.format("{0},您好", XgLoginAccountManager.getInstance().getCurrLoginAccount(this).getUserName()));

    }

    @OnClick({R.id.login_register_layout, R.id.modify_user_name_text})
    void showModifyUserName() {
        DialogTool.createModifyUserNameDialog(this.context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String string) {
                // Stored before the request is sent, since the response handler reads it to update
                // the greeting and the saved account.
                mLoginName = string;
                ModifyUserNameDto modifyUserNameDto = new ModifyUserNameDto();
                modifyUserNameDto.setUserName(string);
                // The APIType.modifyUserName code passed here is the key that updateUI switches
                // on.
                dataLoader.processPutJsonObjectRequest(APIConstant.modifyUserName, Utils.ConvertObjToMap(modifyUserNameDto), APIType.modifyUserName, "/0/members/userName", null);
            }
        });
    }

    @OnClick(R.id.modify_pwd_layout)
    void modifyPassword() {

        startActivity(new Intent(context, ModifyPwdActivity.class));
    }

    @OnClick(R.id.exit)
    void switchAccount() {
        // The login screen opens right after the sign-out request is sent. The local cleanup runs
        // only when its response reaches updateUI.
        dataLoader.processJsonObjectRequest(APIConstant.loginOut, null, APIType.loginOut, true, "/0/member/loginOut", null);
        startActivity(new Intent(context, LoginActivity.class));
    }

    @OnClick(R.id.rvModify_Gesture)
    void modifyGesture() {
        Intent intent = new Intent(context, GestureModifyActivity.class);
        startActivity(intent);
    }

    @Override
    public void onToggle(boolean on) {
        // Switching on opens the gesture editor and shows the modify row at once. Switching off
        // opens the gesture check with flag set to true and clears nothing here.
        if (on) {
            Intent intent = new Intent(context, GestureEditActivity.class);
            startActivity(intent);
            rvModify_Gesture.setVisibility(View.VISIBLE);

        } else {
            Intent intent = new Intent(context, GestureCheckActivity.class);
            intent.putExtra("flag", true);
            startActivity(intent);
        }
    }

    @Override
    public MemberLoginInfoDto getCurrLoginAccount() {
        return XgLoginAccountPreference.getInstance().getCurrLoginAccount();
    }

    private void saveAccount(MemberLoginInfoDto memberLoginInfoDto) {
        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this, memberLoginInfoDto);
    }

    @Override
    public void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfo) {
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(memberLoginInfo);
    }

    @Override
    public void isChecked(boolean flag) {
        // A true value turns gesture protection fully off and clears its stored settings; a false
        // value only sets the switch back on.
        if (flag) {
            //  手势密码禁用后，点击时 手势密码开关及子选项的变化
            toggleButton.setToggleOff();
            XgGesturePreference.getInstance().clear();
            rvModify_Gesture.setVisibility(View.GONE);
        } else {
            toggleButton.setToggleOn();
        }
    }

    @Override
    public void updateUI(String result, int requestCode, boolean forceUpdate) {
        // Request codes other than loginOut and modifyUserName are ignored.
        switch (requestCode) {
            case APIType.loginOut:
                // Sign-out resets the push alias, clears the gesture and login preferences and the
                // disk cache, then posts a SignOutEvent on the default EventBus.
                JPushInterface.setAlias(context, "", null);
                XgGesturePreference.getInstance().clear();
                toggleButton.setToggleOff();
                XgLoginAccountPreference.getInstance().clear();
                Netroid.getInstance(context).clearDiskCache();
                EventBus.getDefault().post(new SignOutEvent(true));
                break;
            case APIType.modifyUserName:
                tvLogin.setText(MessageFormat.format("{0},您好", mLoginName));
                // The account saved here is a fresh object holding only the new user name.
                MemberLoginInfoDto memberLoginInfoDto = new MemberLoginInfoDto();
                memberLoginInfoDto.setUserName(mLoginName);
                saveAccount(memberLoginInfoDto);
                ToastUtil.getInstance().showLoginSuccess(context, "昵称修改成功");
                break;
        }
    }
}
