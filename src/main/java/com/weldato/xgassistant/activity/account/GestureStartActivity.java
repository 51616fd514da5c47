/*
 * Checks the stored gesture when the app starts: beforeInitView loads it into pwd, initView
 * inflates the gesture layout, and the pad's callback compares each finished gesture with it. A
 * match opens MainActivity and finishes this screen. Gestures under four points only show a tip,
 * and the fifth wrong gesture logs the user out through btnValidate. The back button is hidden,
 * and no key handling is overridden here.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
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

public class GestureStartActivity extends BaseActivity {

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
    /**
     * Attempts left for the tip text, decremented before it is shown.
     */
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
                // Once the attempts are used up, no further input is checked.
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
                    Intent intent = new Intent(GestureStartActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // The pad is cleared after finish so its state is reset even though the screen
                    // is closing.
                    mGestureContentView.clearDrawlineState(0L);
                } else {
                    // The fifth wrong input logs out, as the button under the pad does.
                    if (count >= 5) {
                        // The steps below still run after this call, so count becomes 6 and the
                        // tip shows 0 tries left; later input then hits the early return.
                        btnValidate(null);
                    }
                    count++;
                    // Pre-decrement makes wrong attempts 1 to 5 show 4, 3, 2, 1 and 0.
                    textTip.setText(Html.fromHtml("<font color='#f55555'>密码错误 还可以输入" + (--counts) + "次</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GestureStartActivity.this, R.anim.shake);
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
        // Logs out regardless of count; LoginActivity opens and this screen finishes only when
        // showMessage returns true, and a failed call is reported through showError.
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

}
