/*
 * Provides an account and settings screen whose rows appear or hide depending on the login state
 * in XgUserLoginManager and on whether a gesture password is stored under "password" in the "sp"
 * preferences. Taps on rows open activities. Sign-out and nickname changes run through a
 * DataLoader whose results come back as messages to MyHandler, which was created on the main
 * thread and updates the views there. In init the fragment adds itself to static listener lists in
 * GestureCheckActivity and GestureEditActivity, and onDestroy removes it again; isChecked is the
 * entry point those activities can call. On a successful sign-out, every entry in the static
 * refreshDataList is notified.
 */
package com.weldato.xgassistant.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.salesuite.saf.eventbus.Subscribe;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.account.AboutUsActivity;
import com.weldato.xgassistant.activity.account.FeedBackActivity;
import com.weldato.xgassistant.activity.account.GestureCheckActivity;
import com.weldato.xgassistant.activity.account.GestureEditActivity;
import com.weldato.xgassistant.activity.account.LoginActivity;
import com.weldato.xgassistant.activity.account.ModifyPwdActivity;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.dataloader.MemberDataLoader;
import com.weldato.xgassistant.dataloader.MemberOperationDataLoader;
import com.weldato.xgassistant.dto.baseentity.XGAccountDto;
import com.weldato.xgassistant.dto.member.ReqModifyUserNameDto;
import com.weldato.xgassistant.eventbus.ModifyUserNameEvent;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.manager.IXgLoginAccountPreference;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.ui.widget.ToggleButton;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment implements View.OnClickListener, ToggleButton.OnToggleChanged, IXgLoginAccountPreference, ICheckOperation {

    public static final String TAG = "MoreFragment";
    private Button btnExit;
    /**
     * Static, so it is shared by every instance; a successful sign-out calls onSignOut(true) on
     * each entry, and an exception from one entry is swallowed so the remaining entries still run.
     * This class only reads the list.
     */
    public static List<ISignOut> refreshDataList = new ArrayList<>(); // 退出时需要刷新的数据
    private ToggleButton toggleButton;
    /**
     * Starts true and is cleared by onModifyUserNameEvent; while it is false, onResume leaves the
     * greeting set from the event and does not overwrite it with the stored account name.
     */
    private boolean flag = true;
    private TextView tvLogin,tvModifyUserName;
    private RelativeLayout tvModify_Gesture;
    private RelativeLayout modify_pwd_layout;
    private DataLoader dataLoader;
    private LoginCache loginCache;
    private RelativeLayout gesture_pwd_layout;
    private RelativeLayout feedback_layout;
    private View feedback_line1;
    private View feedback_line2;
    private View feedback_line3;
    private View feedback_line4;
    private XgLoginAccountPreference accountPreference;
    private SharedPreferences gesturePreferences;
    private PopupWindow serialPopupWindow;
    private MemberOperationDataLoader memberOperationDataLoader;
    /**
     * Trimmed nickname from the edit dialog, kept until the server reply reaches MyHandler, which
     * displays and saves it.
     */
    private String mLoginName;
    private MyHandler mHandler;
    /**
     * The nickname edit dialog; MyHandler dismisses it after a successful change, and its cancel
     * button dismisses it otherwise.
     */
    private AlertDialog dialog;
    /**
     * A brief success notice that showModifyUserNameSuccess dismisses one second after showing it.
     */
    private AlertDialog dialogName;

    public static MoreFragment instantiation(int position) {
        MoreFragment fragment = new MoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * init() must run before the loader is built because the loader is handed mHandler, which init
     * creates. The loader assigned here is never started; showModifyUserName builds a new one with
     * a request DTO before starting it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        memberOperationDataLoader = new MemberOperationDataLoader(mHandler,MemberOperationDataLoader.ModifyUserName);
        dataLoader = new DataLoader(memberOperationDataLoader);
    }

    private void init() {
        mHandler = new MyHandler(this);
        // The same instance goes into both static lists; onDestroy removes it from both so that
        // neither activity keeps a reference to a destroyed fragment.
        GestureCheckActivity.iCheckOperation.add(this);
        GestureEditActivity.iCheckOperation.add(this);
        accountPreference = new XgLoginAccountPreference(context);
        gesturePreferences = getActivity().getSharedPreferences("sp",Context.MODE_PRIVATE);
        // If the cached "login" entry cannot be read or cast, the exception is swallowed and
        // loginCache stays null.
        try {
            loginCache = (LoginCache) mCache.getAsObject("login");
        }catch (Exception e){

        }

    }

    /**
     * Called through the SAF event bus; "{0}" in the MessageFormat pattern is replaced by the new
     * nickname. Clearing flag stops the next onResume from replacing this text.
     */
    @Subscribe
    public void onModifyUserNameEvent(ModifyUserNameEvent modifyUserNameEvent){
        tvLogin.setText(MessageFormat.format("{0}，你好",modifyUserNameEvent.getStrNickName()));
        flag = false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_more, container, false);
        getAndSetViews(view);
        return view;
    }

    /**
     * Runs after onCreateView, so every view field is already assigned. The modify-gesture row is
     * shown only when the stored password is non-empty. The logged-in rows and their four divider
     * lines are shown or hidden together as one group.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String passwordStr = getActivity().getSharedPreferences("sp",Context.MODE_PRIVATE).getString("password","");
        if (!TextUtils.isEmpty(passwordStr)){
            tvModify_Gesture.setVisibility(View.VISIBLE);
        }else {
            tvModify_Gesture.setVisibility(View.GONE);
        }
        if (XgUserLoginManager.getInstance().isLogined()){
            modify_pwd_layout.setVisibility(View.VISIBLE);
            tvModifyUserName.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.VISIBLE);
            gesture_pwd_layout.setVisibility(View.VISIBLE);
            feedback_layout.setVisibility(View.VISIBLE);
            feedback_line1.setVisibility(View.VISIBLE);
            feedback_line2.setVisibility(View.VISIBLE);
            feedback_line3.setVisibility(View.VISIBLE);
            feedback_line4.setVisibility(View.VISIBLE);
        }else {
            modify_pwd_layout.setVisibility(View.GONE);
            btnExit.setVisibility(View.GONE);
            tvModifyUserName.setVisibility(View.GONE);
            gesture_pwd_layout.setVisibility(View.GONE);
            feedback_layout.setVisibility(View.GONE);
            feedback_line1.setVisibility(View.GONE);
            feedback_line2.setVisibility(View.GONE);
            feedback_line3.setVisibility(View.GONE);
            feedback_line4.setVisibility(View.GONE);
        }

    }

    /**
     * The toggle is only switched off here, for example when another screen has cleared the
     * password; switching it on happens in getAndSetViews. There is no logged-out branch, so rows
     * hidden earlier stay hidden until a login is detected on some later resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        String passwordStr = gesturePreferences .getString("password","");
        if (TextUtils.isEmpty(passwordStr)){
            toggleButton.setToggleOff();
        }
        if (XgUserLoginManager.getInstance().isLogined()){
            if (flag) tvLogin.setText(MessageFormat.format("{0}，你好",XgLoginAccountManager.getInstance().getCurrentLoginUserName(this)));
            modify_pwd_layout.setVisibility(View.VISIBLE);
            tvModifyUserName.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.VISIBLE);
            gesture_pwd_layout.setVisibility(View.VISIBLE);
            feedback_layout.setVisibility(View.VISIBLE);
            feedback_line1.setVisibility(View.VISIBLE);
            feedback_line2.setVisibility(View.VISIBLE);
            feedback_line3.setVisibility(View.VISIBLE);
            feedback_line4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(getView() != null){
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void getAndSetViews(View view) {
        feedback_line1 = view.findViewById(R.id.feedback_line1);
        feedback_line2 = view.findViewById(R.id.feedback_line2);
        feedback_line3 = view.findViewById(R.id.feedback_line3);
        feedback_line4 = view.findViewById(R.id.feedback_line4);
        RelativeLayout login_register_layout = (RelativeLayout) view.findViewById(R.id.login_register_layout);
        modify_pwd_layout = (RelativeLayout) view.findViewById(R.id.modify_pwd_layout);
        gesture_pwd_layout = (RelativeLayout) view.findViewById(R.id.gesture_pwd_layout);
        feedback_layout = (RelativeLayout) view.findViewById(R.id.feedback_layout);
        RelativeLayout about_us_layout = (RelativeLayout) view.findViewById(R.id.about_us_layout);
        toggleButton = (ToggleButton) view.findViewById(R.id.gesture_pwd);
        String passwordStr = gesturePreferences .getString("password","");
        // The toggle is switched on before the listener is attached at the next step, so no change
        // made during setup can reach onToggle and launch an activity.
        if (!TextUtils.isEmpty(passwordStr)){
            toggleButton.setToggleOn();
        }
        toggleButton.setOnToggleChanged(this);
        tvLogin = (TextView) view.findViewById(R.id.login);
        tvModifyUserName = (TextView) view.findViewById(R.id.modify_user_name_text);
        tvModifyUserName.setOnClickListener(this);
        btnExit = (Button) view.findViewById(R.id.exit);
        btnExit.setOnClickListener(this);
        tvModify_Gesture = (RelativeLayout) view.findViewById(R.id.modify_gesture_layout);
        tvModify_Gesture.setOnClickListener(this);

        login_register_layout.setOnClickListener(this);
        modify_pwd_layout.setOnClickListener(this);
        gesture_pwd_layout.setOnClickListener(this);
        feedback_layout.setOnClickListener(this);
        about_us_layout.setOnClickListener(this);
    }

    /**
     * The chosen intent is started once, after the switch. Branches that open a dialog or popup
     * leave it null, so nothing is launched for them. The login row opens the nickname dialog when
     * the user is logged in and LoginActivity otherwise; the feedback row likewise requires a
     * login.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.login_register_layout:
                if (XgUserLoginManager.getInstance().isLogined()){
                    showModifyUserName();
                }else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;

            case R.id.modify_pwd_layout:
                intent = new Intent(context, ModifyPwdActivity.class);
                break;

            case R.id.modify_gesture_layout:
                intent = new Intent(context, GestureEditActivity.class);
                // This "modify" extra is what separates this launch of GestureEditActivity from
                // the one in onToggle, which sends no extras.
                intent.putExtra("modify","modify");
                break;

            case R.id.feedback_layout:
                if (XgUserLoginManager.getInstance().isLogined()){
                    intent = new Intent(context, FeedBackActivity.class);
                }else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;

            case R.id.about_us_layout:
                intent = new Intent(context, AboutUsActivity.class);
                break;

            case R.id.exit:
                showDialog();
                break;

        }
        if (intent !=null)
            startActivity(intent);
    }

    /**
     * Shows a bottom popup with confirm and cancel buttons. Confirm starts a sign-out request
     * whose result arrives in MyHandler as MemberDataLoader.SignOut. The activity window is dimmed
     * to alpha 0.4 while the popup is open.
     */
    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_signout, null);
        serialPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout btn1 = (LinearLayout) view.findViewById(R.id.confirm);
        LinearLayout btn2 = (LinearLayout) view.findViewById(R.id.cancel);
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MemberDataLoader memberDataLoader = new MemberDataLoader(mHandler,MemberDataLoader.SignOut);
                dataLoader = new DataLoader(memberDataLoader);
                dataLoader.start();
                serialPopupWindow.dismiss();
            }

        });
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                serialPopupWindow.dismiss();
            }
        });
        ColorDrawable cd = new ColorDrawable(0x0000000);
        // The background drawable, outside-touchable and focusable settings together let a tap
        // outside the popup or the back key close it.
        serialPopupWindow.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        serialPopupWindow.setOutsideTouchable(true);
        serialPopupWindow.setFocusable(true);
        serialPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        serialPopupWindow.update();
        // Because any way of dismissing the popup (confirm, cancel or a tap outside) goes through
        // this listener, the window's alpha always returns to 1 afterwards.
        serialPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }



    @Override
    public void onDestroy() {
        // Passing null drops all pending loader results, so no queued message reaches views after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        GestureCheckActivity.iCheckOperation.remove(this);
        GestureEditActivity.iCheckOperation.remove(this);
        super.onDestroy();
    }

    /**
     * Static, holding only a weak reference, so queued messages do not keep the fragment alive;
     * once the fragment has been collected, incoming messages are ignored. In the two success
     * cases msg.obj carries a boxed Boolean.
     */
    static class MyHandler extends Handler{
        private WeakReference<MoreFragment> mOuter;

        public MyHandler(MoreFragment activity){
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MoreFragment outer = mOuter.get();
            if(outer != null){
                switch (msg.what) {
                    case MemberDataLoader.SignOut:
                        // On success, the steps run in this order: clear the login state and
                        // session, clear the stored gesture password, sync the toggle, remove the
                        // "login" cache entry, notify the listeners, clear the whole cache, and
                        // reset the views. The toggle reads back the value it just committed,
                        // which is empty, so it always ends up off. Listeners run after "login"
                        // has been removed but before the rest of the cache is cleared.
                        if (msg.obj != null) {
                            boolean signout = (boolean)msg.obj;
                            if(signout){
                                XgUserLoginManager.getInstance().setLogined(false);
                                XgUserLoginManager.getInstance().setLoginSession(null);
                                SharedPreferences sp = outer.getActivity().getSharedPreferences("sp", Context.MODE_PRIVATE);
                                sp.edit().putString("password","").commit();
                                String passwordStr = sp .getString("password","");
                                if (!TextUtils.isEmpty(passwordStr)){
                                    outer.toggleButton.setToggleOn();
                                }else {
                                    outer.toggleButton.setToggleOff();
                                }
                                outer.mCache.remove("login");

                                for (ISignOut iSignOut : refreshDataList) {
                                    try {
                                        iSignOut.onSignOut(true);
                                    } catch (Exception e) {
                                    }
                                }

                                outer.mCache.clear();
                                outer.tvLogin.setText("登录/注册");
                                outer.tvModify_Gesture.setVisibility(View.GONE);
                                outer.modify_pwd_layout.setVisibility(View.GONE);
                                outer.btnExit.setVisibility(View.GONE);
                                outer.tvModifyUserName.setVisibility(View.GONE);
                                outer.gesture_pwd_layout.setVisibility(View.GONE);
                                outer.feedback_layout.setVisibility(View.GONE);
                                outer.feedback_line1.setVisibility(View.GONE);
                                outer.feedback_line2.setVisibility(View.GONE);
                                outer.feedback_line3.setVisibility(View.GONE);
                                outer.feedback_line4.setVisibility(View.GONE);
                            }
                        }
                        break;

                    // On success, the label shows the bare new name without the greeting suffix. A
                    // new account DTO copies the member id and number from the current account,
                    // adds the new name, and is saved before the success notice opens and the edit
                    // dialog closes. A false result leaves the edit dialog open.
                    case MemberOperationDataLoader.ModifyUserName:
                        if(msg.obj != null){
                            boolean modifyFlag = (boolean) msg.obj;
                            if(modifyFlag){
                                outer.tvLogin.setText(outer.mLoginName);
                                XGAccountDto xgAccountDto = new XGAccountDto();
                                xgAccountDto.setMemberId(XgLoginAccountManager.getInstance().getCurrLoginAccount(outer).getMemberId());
                                xgAccountDto.setMemberNo(XgLoginAccountManager.getInstance().getCurrLoginAccount(outer).getMemberNo());
                                xgAccountDto.setUserName(outer.mLoginName);
                                outer.saveAccount(xgAccountDto);
                                outer.showModifyUserNameSuccess(outer.mLoginName);
                                outer.dialog.dismiss();
                            }
                        }
                        break;
                    // The same fixed message is shown whatever the error entity contains.
                    case DataLoader.Faild:
                        if(msg.obj != null){
                            QueryErrorEntity errorEntity = (QueryErrorEntity) msg.obj;
                            outer.showError(outer.context, "名字已经被霸占了，换一个吧！");
                        }
                        break;


                }
            }

        }
    }
    /**
     * The dialog's window content is replaced after show(), so the input and buttons are looked up
     * through the window rather than through the view passed to setView. Empty input only shows a
     * toast and sends no request.
     */
    private void showModifyUserName(){
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.layout_modify_user_name_dialog, null));
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_modify_user_name_dialog);
        final EditText editText = (EditText) window.findViewById(R.id.user_name);
        editText.setText("");
        Button btn1 = (Button) window.findViewById(R.id.btn1);
        Button btn2 = (Button) window.findViewById(R.id.btn2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())){
                    ToastUtil.getInstance().showError(context, "请输入修改昵称");
                }
                else {
                    mLoginName = editText.getText().toString().trim();
                    ReqModifyUserNameDto reqModifyUserNameDto =  new ReqModifyUserNameDto();
                    reqModifyUserNameDto.setMemberId(XgLoginAccountManager.getInstance().getCurrLoginAccount(MoreFragment.this).getMemberId());
                    reqModifyUserNameDto.setNewUserName(editText.getText().toString().trim());
                    // A new loader is built for each submit so that every request carries its own
                    // DTO; each further tap starts a further request.
                    memberOperationDataLoader = new MemberOperationDataLoader(mHandler,MemberOperationDataLoader.ModifyUserName);
                    memberOperationDataLoader.setModifyUserNameDto(reqModifyUserNameDto);
                    dataLoader = new DataLoader(memberOperationDataLoader);
                    dataLoader.start();
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the new name, then dismisses the notice from a separate thread after sleeping 1000 ms.
     */
    private void showModifyUserNameSuccess(String strName){
        dialogName = new AlertDialog.Builder(context).create();
        dialogName.setView(LayoutInflater.from(context).inflate(R.layout.layout_toast_modify_success, null));
        dialogName.show();
        Window window = dialogName.getWindow();
        window.setContentView(R.layout.layout_toast_modify_success);
        TextView tip = (TextView) window.findViewById(R.id.tvNickName);
        tip.setText(strName);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Thread.sleep(1000);
                    dialogName.dismiss();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Both of these preference getters return null to every caller.
     */
    @Override
    public String getAccount(String account) {
        return null;
    }

    @Override
    public List<String> getAllAccount() {
        return null;
    }

    /**
     * Turning the toggle on while logged out opens LoginActivity. Turning it on while logged in
     * opens GestureEditActivity and shows the modify row at once. Turning it off opens
     * GestureCheckActivity with "flag" set to true.
     */
    @Override
    public void onToggle(boolean on) {
        if (on) {
            if (!XgUserLoginManager.getInstance().isLogined() ) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(context, GestureEditActivity.class);
                startActivity(intent);
                tvModify_Gesture.setVisibility(View.VISIBLE);
            }
        } else {
            Intent intent = new Intent(context, GestureCheckActivity.class);
            intent.putExtra("flag",true);
            startActivity(intent);
        }
    }

    /**
     * XgLoginAccountManager receives this fragment as its preference argument, and these overrides
     * forward those calls to accountPreference.
     */
    @Override
    public String getCurrentLoginUserName() {
        return accountPreference.getCurrentLoginUserName();
    }

    @Override
    public XGAccountDto getCurrLoginAccount() {
        return accountPreference.getCurrLoginXGAccount();
    }

    /**
     * Records the member number in the account list first, then stores the whole DTO as the
     * current login account.
     */
    private void saveAccount(XGAccountDto dto) {
        XgLoginAccountManager.getInstance().saveAccount(this, dto.getMemberNo());

        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this , dto); //  保存当前登录账号


    }

    @Override
    public void saveCurrLoginAccount(XGAccountDto account) {
        accountPreference.saveCurrLoginAccount(account);
    }

    @Override
    public void saveAccount(String jsonDto) {
        accountPreference.saveAccount(jsonDto);
    }

    /**
     * true switches the toggle off, commits an empty gesture password synchronously and hides the
     * modify row; false switches the toggle back on.
     */
    @Override
    public void isChecked(boolean flag) {
        if (flag == true){
            toggleButton.setToggleOff();
            gesturePreferences.edit().putString("password","").commit();
            tvModify_Gesture.setVisibility(View.GONE);
        }else {
            toggleButton.setToggleOn();
        }
    }
}
