/*
 * Takes the phone number for password recovery and checks it. On success it passes the number
 * under the extra key "phone" to FindPwdSecondActivity, which reads the same key to request a
 * captcha.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

/**
 * Function: 找回密码，输入手机号
 */
public class FindPwdFirstActivity extends BaseActivity {
    @InjectView
    private EditText edtPhone;
    @InjectView
    private TextView tvTitle;


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_find_pwd_first);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.findpwdfirst));
    }

    /**
     * Takes a View so it can serve as a click handler; nothing is started unless validate accepts
     * the field.
     */
    public void btnNext(View v) {
        if (validate()) {
            Intent intent = new Intent(this, FindPwdSecondActivity.class);
            intent.putExtra("phone", edtPhone.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Checks for an empty field before checking the format, so an empty field gets its own
     * warning. Each failure shows one toast and returns false; e.g. "" warns to enter a number and
     * never reaches Utils.isMobile.
     */
    private boolean validate() {
        boolean valid = false;
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtil.showWarning(context, "请输入手机号！");
        } else {
            if (!Utils.isMobile(edtPhone.getText().toString())) {
                ToastUtil.showWarning(context, "请输入正确的手机号码！");
            } else {
                valid = true;
            }
        }
        return valid;
    }
}
