/*
 * Lets the user set a new gesture by drawing it twice. setViewStatus creates a GestureContentView
 * inside gestureContainer, and its callback drives a two-step state held in mIsFirstInput and
 * mFirstPassword. The first valid drawing is remembered and shown on lockIndicator. A later
 * drawing that matches it is saved through XgGesturePreference before the screen closes, while a
 * mismatch keeps the first drawing and asks again, so the second step can be retried any number of
 * times. Leaving by the title back button or the back key reports false to the static
 * iCheckOperation listeners.
 */
package com.weldato.xgassistant.activity.account;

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
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureContentView;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureDrawline;
import com.weldato.xgassistant.ui.gesturelock.widget.LockIndicator;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * gesture edit.
 */
public class GestureEditActivity extends BaseActivity {

    @Bind(R.id.ivBack)
    ImageButton ivBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lock_indicator)
    LockIndicator lockIndicator;//手势指示器
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.gesture_container)
    RelativeLayout gestureContainer;//手势容器
    /**
     * 手势密码模块
     */
    private GestureContentView mGestureContentView;
    /**
     * 是否第一次输入手势
     */
    private boolean mIsFirstInput = true;
    /**
     * 第一次输入时保存的密码
     */
    private String mFirstPassword = null;

    /**
     * Static, so these listeners are shared by every instance; this screen only reports false to
     * them, on back.
     */
    public static List<ICheckOperation> iCheckOperation = new ArrayList<>();

    @Override
    public void tintStatusColor() {
        super.tintStatusColor();
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_gesture_edit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("手势密码");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {

                // A drawing shorter than four characters is rejected before the state check, so it
                // neither becomes the first password nor counts as a mismatch.
                if (!isInputPassValidate(inputCode)) {
                    textTip.setText(Html.fromHtml("<font color='#f55555'>请至少连接4个点</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                if (mIsFirstInput) {//第一次绘制手势
                    mFirstPassword = inputCode;
                    // Only the first drawing is shown on the indicator; the confirming drawing
                    // does not update it.
                    updateCodeList(inputCode);
                    mGestureContentView.clearDrawlineState(0L);
                    textTip.setText("请再次绘制手势密码");
                } else {
                    if (inputCode.equals(mFirstPassword)) {
                        ToastUtil.getInstance().showSuccess(context, "设置成功！");
                        XgGesturePreference.getInstance().saveCurrLoginGesture(mFirstPassword);
                        mGestureContentView.clearDrawlineState(0L);
                        finish();
                    } else {
                        textTip.setText(Html.fromHtml("<font color='#f55555'>与上一次绘制不一致，请重新绘制</font>"));
                        // 左右移动动画
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this,
                                R.anim.shake);
                        textTip.startAnimation(shakeAnimation);
                        // 保持绘制的线，1.3秒后清除
                        mGestureContentView.clearDrawlineState(1300L);
                    }
                }
                // Reached after every valid drawing, including a mismatch, so once the first
                // drawing is stored the screen stays in the confirm step until it closes.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {
                // Closes the screen when the gesture view reports success, separately from the
                // save path above.
                finish();
            }

            @Override
            public void checkedFail() {

            }
        });

        mGestureContentView.setParentView(gestureContainer);
        // Starts the indicator empty before any drawing.
        updateCodeList("");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener is called in its own try, so one that throws does not stop the
                // rest or the finish() below.
                for (ICheckOperation operation : iCheckOperation) {
                    try {
                        operation.isChecked(false);
                    } catch (Exception e) {
                    }
                }
                finish();
            }
        });
    }

    /**
     * 更新上面的小圆点
     */
    private void updateCodeList(String inputCode) {
        // 更新上面的状态
        lockIndicator.setPath(inputCode);
    }

    /**
     * 检查输入的密码是否符合要求
     */
    private boolean isInputPassValidate(String inputPassword) {
        // Null, empty and one- to three-character codes fail, matching the tip that asks for at
        // least four points.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Other keys return false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (ICheckOperation operation : iCheckOperation) {
                try {
                    // Like the title back button, the hardware back key reports false to
                    // listeners, since no gesture was saved.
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
