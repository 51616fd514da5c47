/*
 * Checks a drawn gesture against the one stored in XgGesturePreference and sends the user on from
 * there. beforeInitView loads the stored gesture into pwd, and setViewStatus builds a
 * GestureContentView inside gestureContainer whose callback does the checking. If the launching
 * intent's flag extra is true, a correct drawing reports true to the static iCheckOperation
 * listeners and closes the screen; otherwise it opens MainActivity. Five wrong drawings, tracked
 * by count and counts, log the user out through appAction. Leaving by either back control reports
 * false to the listeners.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureContentView;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureDrawline;

import java.util.ArrayList;
import java.util.List;

/**
 * gesture check.
 */
public class GestureCheckActivity extends BaseActivity {

    @Bind(R.id.ivBack)
    ImageButton ivBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.gesture_container)
    RelativeLayout gestureContainer;//手势容器
    @Bind(R.id.content)
    LinearLayout content;
    /**
     * 手势密码模块
     */
    private GestureContentView mGestureContentView;
    /**
     * 保存本地密码
     */
    private String pwd;

    /**
     * Static, so its listeners are shared by every instance; each is told true after a correct
     * check with the flag set, and false when the user backs out.
     */
    public static List<ICheckOperation> iCheckOperation = new ArrayList<>();
    /**
     * 输入错误次数
     */
    private int count = 1;
    /**
     * 记录剩余输入次数
     */
    private int counts = 5;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Loaded before setViewStatus creates the gesture view, so pwd is in place before any
        // drawing is checked.
        pwd = XgGesturePreference.getInstance().getCurrLoginGesture();
    }

    @Override
    public void tintStatusColor() {
        super.tintStatusColor();
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_gesture_check);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener runs in its own try, so one that throws stops neither the others
                // nor finish().
                for (ICheckOperation operation : iCheckOperation) {
                    try {
                        operation.isChecked(false);
                    } catch (Exception e) {
                    }
                }
                finish();
            }
        });
        tvTitle.setText("手势密码");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                // Once the attempts are used up, no further input is checked.
                if (count > 5) {
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // The count starts at 1 and is raised after each wrong gesture, so a wrong fifth
                // attempt triggers logout and ends this check; a correct one proceeds below.
                if (count >= 5 && !inputCode.equals(pwd)) {
                    // This branch comes before the length check, so at count 5 even a drawing
                    // under four points that differs from pwd leads to logout.
                    appAction.loginOut(new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) {
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                // LoginActivity opens only when showMessage returns true for the
                                // response.
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                    // Moves count to 6, so the guard at the top clears and ignores every later
                    // drawing.
                    count++;
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }

                // Before the fifth attempt, a too-short drawing is rejected here without touching
                // count or counts, so it costs no attempt.
                if (!isInputPassValidate(inputCode)) {//如果输入的手势不合法
                    textTip.setText(Html.fromHtml("<font color='#f55555'>请至少连接4个点</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }

                if (inputCode.equals(pwd)) {//如果输入的手势框正确
                    boolean flag = false;
                    try {
                        // getExtras() is null when the intent carries no extras; the exception is
                        // caught and flag stays false, as it also does for a missing key, so the
                        // default is to open MainActivity.
                        flag = getIntent().getExtras().getBoolean("flag");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (flag) {

                        for (ICheckOperation operation : iCheckOperation) {
                            try {
                                operation.isChecked(true);
                            } catch (Exception e) {
                            }
                        }

                        finish();
                    } else {//跳转和意图在这里
                        Intent intent = new Intent(GestureCheckActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    mGestureContentView.clearDrawlineState(0L);
                } else {//输入的手势框错误
                    // Worked example: the first wrong drawing moves count from 1 to 2 and counts
                    // from 5 to 4, so the tip shows 4. After the fourth, count is 5 and counts is
                    // 1, and a fifth wrong drawing takes the logout branch above.
                    count++;
                    textTip.setText(Html.fromHtml("<font color='#f55555'>密码错误 还可以输入" + (--counts) + "次</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GestureCheckActivity.this,
                            R.anim.shake);
                    textTip.startAnimation(shakeAnimation);
                    //清除之前的手势内容
                    mGestureContentView.clearDrawlineState(1300L);
                }
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {

            }
        });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(gestureContainer);
    }

    /**
     * 检查输入的密码是否符合要求
     */
    private boolean isInputPassValidate(String inputPassword) {
        // Null and empty codes fail through TextUtils.isEmpty, and so does any code of one to
        // three characters.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }

    /**
     * Logs out with no gesture check and, when showMessage accepts the response, opens
     * LoginActivity and closes this screen.
     */
    public void btnValidate(View view) {
        appAction.loginOut(new ActionCallbackListener<ApiResponse<Void>>() {
            @Override
            public void onSuccess(ApiResponse<Void> data) {
                if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Only the back key is handled: listeners get false, the screen closes, then the
        // superclass handles the key. Any other key returns false without reaching
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (ICheckOperation operation : iCheckOperation) {
                try {
                    operation.isChecked(false);
                } catch (Exception e) {
                }
            }
            finish();
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
