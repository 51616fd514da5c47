/*
 * First step of the forgotten-password flow: the user types a mobile number, which is checked
 * locally, then a validation code of type FORGETPASSWORD is requested for it. On a successful
 * reply the number, with spaces removed, is passed to FindPwdNextActivity as the "phone" extra.
 * initView sets the layout, and setViewStatus then fills the title and attaches a watcher that
 * inserts spaces into the number as it is typed. A progress dialog covers the request and is
 * dismissed in both the success and failure callbacks.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.ToastUtil;

/**
* @Description:忘记密码
*/
public class FindPwdActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;  // 标题
    @Bind(R.id.edtPhone)
    EditText edtPhone;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_find_pwd_first);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("忘记密码");
        edtPhone.addTextChangedListener(new EditTextWatcher());
    }

    public void btnConfirm(View v){
        if (validate()){
            // The dialog shown here is dismissed in both onSuccess and onFailure, so either
            // outcome closes it.
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            appAction.sendMobileValidateCode("FORGETPASSWORD", edtPhone.getText().toString().replaceAll(" ",""), new ActionCallbackListener<ApiResponse<Void>>() {
                @Override
                public void onSuccess(ApiResponse<Void> data) {
                    // 成功返回
                    if (ResponseMessageType.showMessage(context,data.getRetCode(),data.getInfo().getMessage())) {
                        // Runs only when showMessage returns true for the return code and message;
                        // otherwise the user stays on this screen.
                        ToastUtil.getInstance().showSuccess(context, "验证码发送成功");
                        Intent intent = new Intent(context, FindPwdNextActivity.class);
                        // The text is read again and stripped of the spaces the watcher inserted,
                        // so "123 4567 8901" is passed as "12345678901".
                        intent.putExtra("phone",edtPhone.getText().toString().replaceAll(" ",""));
                        startActivity(intent);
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
    }
    /**
     * The empty check comes first, so only one warning is shown; the result is true only when the
     * text is non-empty and passes Utils.isMobile.
     */
    private boolean validate(){
        boolean result = false;
        if (TextUtils.isEmpty(edtPhone.getText().toString())){
            ToastUtil.getInstance().showWarning(context,"请输入手机号");
        }else if (!Utils.isMobile(edtPhone.getText().toString())){
            ToastUtil.getInstance().showWarning(context,"请输入正确的手机号码");
        }else {
            result = true;
        }
        return result;
    }
    /**
     * @desc 编辑框内容输入监听
     */
    class EditTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // count == 1 limits the reformat to a single typed character, so deletions and pastes
            // are left unchanged. The setText below fires this listener again with count equal to
            // the whole new length, which stops it from recursing.
            if (count == 1) {
                int iLng = s.toString().length();
                // A space is appended after the 3rd and the 8th character, so typing digits gives
                // "123 ", then "123 4567 ", a 3-4-4 grouping.
                if ((iLng == 3) || (iLng == 8)) {

                    edtPhone.setText(String.format("%s ", s));

                    // setText puts the cursor at the start, so it is moved back to the end, after
                    // the added space.
                    edtPhone.setSelection(edtPhone.getText().toString().length());
                }
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }
}
