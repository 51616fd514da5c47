/*
 * Asks for the current gesture before letting the user change it: beforeInitView loads the stored
 * gesture into pwd, initView inflates the gesture layout, and setViewStatus builds the drawing pad
 * whose callback checks each finished gesture. A match opens GestureEditActivity and closes this
 * screen. A wrong gesture of at least four points uses one of five attempts, and a wrong valid
 * gesture on the fifth attempt logs the user out. Leaving through the back button or the back key
 * tells every listener in the static iCheckOperation list that the check did not pass.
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

import java.util.ArrayList;
import java.util.List;

public class GestureModifyActivity extends BaseActivity {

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
     * Number of the attempt being made, counted from 1; once it passes 5 the pad ignores all
     * input.
     */
    private int count = 1;
    /**
     * Attempts left for the tip text; it is decremented before display, so the first wrong gesture
     * shows 4.
     */
    private int counts = 5;
    /**
     * Static, so its listeners outlive any one instance; this class only reads it, when the user
     * leaves without passing the check.
     */
    public static List<ICheckOperation> iCheckOperation = new ArrayList<ICheckOperation>();


    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Read once per screen; if this is null, equals never matches and every valid gesture
        // counts as wrong.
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
        tvTitle.setText("手势密码");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        textTip.setText("请输入原手势密码");
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                // Once the attempts are used up, no further input is checked.
                if (count > 5) {
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // Logout is requested only when the last allowed try is a valid gesture that does
                // not match.
                if (count >= 5 && isInputPassValidate(inputCode) && !inputCode.equals(pwd)) {
                    appAction.loginOut(new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) {
                            // The login screen opens only when showMessage returns true for the
                            // response; otherwise this screen stays.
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
                    // Raising count to 6 sends later input to the early return, even while the
                    // logout is pending or after it fails.
                    count++;
                    return;
                }
                if (!isInputPassValidate(inputCode)) {
                    textTip.setText(Html.fromHtml("<font color='#f55555'>请至少连接4个点</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                if (inputCode.equals(pwd)) {
                    Intent intent = new Intent(GestureModifyActivity.this, GestureEditActivity.class);
                    startActivity(intent);
                    finish();
                    mGestureContentView.clearDrawlineState(0L);
                } else {
                    count++;
                    // Wrong attempts 1 to 4 land here, so count rises from 1 to 5 and the tip
                    // shows 4, 3, 2, then 1 tries left; the fifth wrong one is handled above and
                    // leaves this text as it was.
                    textTip.setText(Html.fromHtml("<font color='#f55555'>密码错误 还可以输入" + (--counts) + "次</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GestureModifyActivity.this, R.anim.shake);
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
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener is told false, and an exception from one is swallowed so the rest
                // are still told and the screen still finishes.
                for (ICheckOperation iCheck : iCheckOperation) {
                    try {
                        iCheck.isChecked(false);
                    } catch (Exception e) {
                    }
                }
                GestureModifyActivity.this.finish();
            }
        });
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

        // Back acts like ivBack, telling listeners false and finishing, then still passes the
        // event to super; any other key returns false without calling super.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            for (ICheckOperation iCheck : iCheckOperation) {
                try {
                    iCheck.isChecked(false);
                } catch (Exception e) {
                }
            }
            this.finish();
           return super.onKeyDown(keyCode, event);
        }
        return false;
    }


}
