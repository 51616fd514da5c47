/*
 * Locks the app behind the stored gesture: beforeInitView loads it into pwd, initView inflates the
 * gesture layout, and the pad's callback compares each finished gesture with it. A match only
 * finishes this screen, returning to the activity below it in the task, while the fifth wrong
 * gesture logs the user out through btnValidate. The back button is hidden, and the back key goes
 * to ExitManagerUtil rather than closing only this screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureContentView;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureDrawline;
import com.weldato.xgassistant.utils.ExitManagerUtil;

import java.util.ArrayList;
import java.util.List;

public class GestureReStartActivity extends BaseActivity {

    @Bind(R.id.ivBack)
    ImageButton ivBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.gesture_container)
    RelativeLayout gestureContainer;
    private String pwd;
    private GestureContentView mGestureContentView;
    /**
     * Number of the attempt being made, counted from 1; once it passes 5 all input is ignored.
     */
    private int count = 1;
    private int counts = 5;
    public static List<ICheckOperation> iCheckOperation = new ArrayList<ICheckOperation>();

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Read once; a null value never equals any input, so every valid gesture would count as
        // wrong.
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
        this.setContentView(R.layout.activity_more_gesture_check);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        textTip.setText("欢迎来到橙子金服~");
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                // After five wrong gestures count is 6, so the pad only clears, whether the logout
                // is still pending or has failed.
                if (count > 5) {
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // A gesture under four points uses no attempt and leaves count and counts as they
                // were.
                if (!isInputPassValidate(inputCode)) {
                    textTip.setText(Html.fromHtml("<font color='#f55555'>请至少连接4个点</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                if (inputCode.equals(pwd)) {
                    finish();
                    mGestureContentView.clearDrawlineState(0L);
                } else {
                    // The fifth wrong input logs out, as the button under the pad does.
                    if (count >= 5) {
                        // The steps below still run after this call, so count becomes 6 and the
                        // tip shows 0 tries left.
                        btnValidate(null);
                    }
                    count++;
                    // Pre-decrement makes wrong attempts 1 to 5 show 4, 3, 2, 1 and 0.
                    textTip.setText(Html.fromHtml("<font color='#f55555'>密码错误 还可以输入" + (--counts) + "次</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GestureReStartActivity.this, R.anim.shake);
                    textTip.startAnimation(shakeAnimation);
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
        mGestureContentView.setParentView(gestureContainer);


    }

    //判断手势是否连通4个点
    private boolean isInputPassValidate(String inputPassword) {
        return !TextUtils.isEmpty(inputPassword) && inputPassword.length() >= 4;
    }

    //退出登录并返回登录页
    public void btnValidate(View v) {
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

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back calls ExitManagerUtil's exit instead of finishing this screen, then passes the
            // event to super; other keys return false without reaching super.
            ExitManagerUtil.getInstance().exit();
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

}
