/*
 * First step of password recovery. The user enters a phone number, which a watcher groups with
 * spaces as they type. On confirm, the spaces are stripped and the number is checked. A
 * forgot-password verification code is then requested for it through DataLoader. When the reply
 * arrives in updateUI, the next step is started with the cleaned number.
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

public class FindPwdActivity extends BaseActivity implements IDataLoader {
  @Bind(R.id.tvTitle) TextView tvTitle;
  @Bind(R.id.edtPhone) EditText edtPhone;
  private DataLoader dataLoader;

  @Override public void initView() {
    super.initView();
    setContentView(R.layout.activity_more_find_pwd_first);
  }

  @Override public void setViewStatus() {
    super.setViewStatus();
    tvTitle.setText("忘记密码");
    // DataLoader is given this activity both as context and as the IDataLoader that receives
    // replies in updateUI.
    dataLoader = new DataLoader(this, this);
    edtPhone.addTextChangedListener(new EditTextWatcher());
  }

  public void btnConfirm(View v) {
    if (validate()) {
      // Spaces added by EditTextWatcher are removed before the number goes into the request. The
      // same cleaned number also forms the path string passed alongside.
      dataLoader.processJsonObjectRequest(
          HttpUtil.getSendMobileValidateCodeAddress("FORGETPASSWORD", edtPhone.getText().toString().replaceAll(" ", "")), null,
          APIType.POSTNewCaptchaResultDto, true,
          "/0/member/mobileValidateCode/FORGETPASSWORD/" + edtPhone.getText().toString().replaceAll(" ", ""), null);
    }
  }

  private boolean validate() {
    boolean result = false;
    // Validation runs on the raw text, which still contains the grouping spaces.
    if (TextUtils.isEmpty(edtPhone.getText().toString())) {
      ToastUtil.getInstance().showWarning(context, "请输入手机号");
    } else if (!Utils.isMobile(edtPhone.getText().toString())) {
      ToastUtil.getInstance().showWarning(context, "请输入正确的手机号码");
    } else {
      result = true;
    }
    return result;
  }

  @Override public void updateUI(String jsonString, int requestCode, boolean fromUiCache) {
    switch (requestCode) {
      // Only the verification-code reply is handled. Its content is not inspected before moving
      // on.
      case APIType.POSTNewCaptchaResultDto:
        Intent intent = new Intent(this, FindPwdNextActivity.class);
        intent.putExtra("phone", edtPhone.getText().toString().replaceAll(" ", ""));
        startActivity(intent);
        break;
    }
  }

  class EditTextWatcher implements TextWatcher {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // 如果手机号的输入位于4 , 9 位置，就加一个空格，方便阅读
      if (count == 1) {
        int len = s.toString().length();
        if (len == 3 || len == 8) {
          edtPhone.setText(s + " ");
          // setText resets the cursor, so it is moved back to the end.
          edtPhone.setSelection(edtPhone.getText().toString().length());
        }
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }
  }
}
