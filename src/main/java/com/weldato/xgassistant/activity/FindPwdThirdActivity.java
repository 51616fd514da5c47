/*
 * Final recovery step: takes a new password and checks its length. It sends the password with the
 * phone and captcha extras from FindPwdSecondActivity in a forgot-password request through
 * MemberOperationDataLoader and DataLoader. MyHandler receives the reply, closing the activity on
 * success and showing an error on failure. ivSeepwd toggles whether the password field shows its
 * text.
 */
package com.weldato.xgassistant.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dataloader.MemberOperationDataLoader;
import com.weldato.xgassistant.dto.member.ReqForgotPasswordDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.EncryptMD5Util;
import com.weldato.xgassistant.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Function: 设置新密码
 */
public class FindPwdThirdActivity extends BaseActivity {
    @InjectView
    private EditText edtPassword;
    @InjectView
    private TextView tvTitle;
    private MemberOperationDataLoader memberOperationDataLoader;
    private DataLoader dataLoader;
    private MyHandler mHandler;
    /**
     * True while the password is masked; it starts true, so the first tap on ivSeepwd reveals the
     * text.
     */
    private boolean isHidden=true;
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mHandler = new MyHandler(this);
    }
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_find_pwd_third);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.findpwdthird));
    }

    /**
     * Nothing is sent unless validate passes. The password placed in the DTO is the result of
     * EncryptMD5Util.encryptMD5 on the typed text, not the text itself.
     */
    public void btnConfirm(View v){
        if(validate()) {
            ReqForgotPasswordDto reqForgotPasswordDto = new ReqForgotPasswordDto();
            reqForgotPasswordDto.setMobile(getIntent().getExtras().getString("phone"));
            reqForgotPasswordDto.setCaptcha(getIntent().getExtras().getString("captcha"));
            reqForgotPasswordDto.setPassword(EncryptMD5Util.encryptMD5(edtPassword.getText().toString()));

            // Creates a new loader pair per tap; the ForgotPassword constant is also the msg.what
            // that MyHandler matches for the reply.
            memberOperationDataLoader = new MemberOperationDataLoader(mHandler, MemberOperationDataLoader.ForgotPassword);
            memberOperationDataLoader.setForgotPasswordDto(reqForgotPasswordDto);
            dataLoader = new DataLoader(memberOperationDataLoader);
            dataLoader.start();
        }
    }
    public void ivSeepwd(View v){
        if (isHidden) {
            //设置EditText文本为可见的
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置EditText文本为隐藏的
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Flipped after the branch, so the flag always describes the state just applied.
        isHidden = !isHidden;
        edtPassword.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = edtPassword.getText();
        // The cursor is put back at the end after the transformation changes; only Spannable text
        // allows that selection call.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
    private boolean validate() {
        boolean valid = true;
        // Accepts 6 to 16 characters inclusive: 5 or 17 fail with the toast, while 6 and 16 pass.
        // Case is left as typed before hashing.
        if(edtPassword.getText().length()<6||edtPassword.getText().length()>16){
            ToastUtil.showWarning(context,"密码为6~16位字符，密码区分大小写！");
            valid = false;
        }
        return valid;
    }
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Weak reference to the activity, so replies that arrive after it has been collected are
     * ignored.
     */
    static class MyHandler extends Handler {
        private WeakReference<FindPwdThirdActivity> mOuter;

        public MyHandler(FindPwdThirdActivity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final FindPwdThirdActivity outer = mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    case MemberOperationDataLoader.ForgotPassword:
                        // Expects a Boolean; only true shows the toast and closes the screen,
                        // while false leaves the user here without a message.
                        if ((Boolean) msg.obj) {
                            ToastUtil.showLoginSuccess(outer.context, "设置密码成功！");
                            outer.finish();
                        }
                        break;
                    case DataLoader.Faild:
                        if (msg.obj != null) {
                            QueryErrorEntity queryResultDto = (QueryErrorEntity) msg.obj;
                            // Any non-null error gets the same fixed text; the QueryErrorEntity
                            // itself is not shown.
                            outer.showError(outer.context, "修改失败！");
                        }
                        break;
                }
            }
        }
    }
}
