/*
 * Collects a mobile number for sign-up, checks it locally, asks the server to send a registration
 * validation code to it, and on the server's reply opens the next registration step with that
 * number. While the user types, a watcher inserts spaces to group the digits 3-4-4, so every use
 * of the number strips the spaces first.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

public class RegisterActivity extends BaseActivity implements IDataLoader {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtPhone)
    EditText edtPhone;

    private DataLoader dataLoader;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_register);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // The activity itself is the loader's callback, so replies arrive in updateUI.
        dataLoader = new DataLoader(this,this);
        tvTitle.setText(getResources().getString(R.string.commit));
        tvTitle.setTextColor(getResources().getColor(R.color.COLOR_TC2));

        edtPhone.addTextChangedListener(new EditTextWatcher());
    }

    public void btnNext(View v) {
        if (validate()) {
            // Sends nothing unless validate passes; the number has its grouping spaces removed
            // both in the address and in the path string.
            dataLoader.processJsonObjectRequest(HttpUtil.getSendMobileValidateCodeAddress("REGISTER", edtPhone.getText().toString().replaceAll(" ", "")), null, APIType.POSTNewCaptchaResultDto, true, "/0/member/mobileValidateCode/REGISTER/" + edtPhone.getText().toString().replaceAll(" ", ""), null);
        }
    }

    private boolean validate() {
        boolean proceed = false;
        if (TextUtils.isEmpty(edtPhone.getText().toString()))
            ToastUtil.getInstance().showWarning(context, "请输入手机号");
        else if (!Utils.isMobile(edtPhone.getText().toString()))
            ToastUtil.getInstance().showWarning(context, "请输入正确的手机号码");
        else
            proceed = true;
        return proceed;
    }

    @Override
    public void updateUI(String jsonObjectRequest, int method, boolean isAppend) {
        // Only the validation-code reply is handled; other method codes are ignored.
        switch (method) {
            case APIType.POSTNewCaptchaResultDto:
                Intent intent = new Intent(this, RegisterNextActivity.class);
                intent.putExtra("phone", edtPhone.getText().toString().replaceAll(" ", ""));
                startActivity(intent);
                break;
        }
    }

    //EditText输入文字实时监听
    class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is 1 only when a single character was typed, so deletions and the setText
            // below, which replaces the whole text and reports its full length, do not add spaces.
            // Typing the third digit turns "123" into "123 ", and the eighth character turns "123
            // 4567" into "123 4567 "; the cursor is then moved to the end.
            if (count == 1) {
                if (s.toString().length() == 3 || s.toString().length() == 8) {
                    edtPhone.setText(s + " ");
                    edtPhone.setSelection(edtPhone.getText().toString().length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
