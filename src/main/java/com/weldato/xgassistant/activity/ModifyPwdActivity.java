/*
 * Lets the user change their password. Three text fields are checked locally, then the old and new
 * passwords are each passed through EncryptMD5Util.encryptMD5 and sent as a PUT request through a
 * DataLoader, and the reply comes back through updateUI. The DataLoader is created in initView
 * with this activity as its callback, so setConfirm works only after initView has run.
 */
package com.weldato.xgassistant.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.ModifyPasswordDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.EncryptMD5Util;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

public class ModifyPwdActivity extends BaseActivity implements IDataLoader {

    private DataLoader dataLoader;

    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.edtOldPassword) EditText edtOldPassword;
    @Bind(R.id.edtNewPassword) EditText edtNewPassword;
    @Bind(R.id.edtConfirmPassword) EditText edtConfirmPassword;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_modify_pwd);
        dataLoader = new DataLoader(this, this);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // Needs tvTitle already bound; the field stays null until the view binder has run against
        // the layout set in initView.
        tvTitle.setText(getResources().getString(R.string.modify_pwd));
    }

    @OnClick(R.id.btnConfirm)
    void setConfirm() {
        if (validate()) {
            ModifyPasswordDto modifyPasswordDto = new ModifyPasswordDto();
            modifyPasswordDto.setOldPassword(EncryptMD5Util.encryptMD5(edtOldPassword.getText().toString()));
            modifyPasswordDto.setResetPassword(EncryptMD5Util.encryptMD5(edtNewPassword.getText().toString()));
            // Only the two hashed values are sent; the confirmation field is compared locally and
            // never sent. APIType.POSTModifyPassword is the tag that updateUI later switches on.
            dataLoader.processPutJsonObjectRequest(APIConstant.modifyPassword, Utils.ConvertObjToMap(modifyPasswordDto), APIType.POSTModifyPassword, "/0/members/password", null);
        }
    }

    /**
     * The checks run in order and stop at the first failure, showing one warning: empty old, empty
     * new, empty confirmation, new differs from confirmation, new equals old, then length. For
     * example, a new password "abc12" (5 characters) that matches its confirmation fails only the
     * last check, because 6 to 16 characters inclusive are allowed.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(edtOldPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入原密码");
            return false;
        } else if (TextUtils.isEmpty(edtNewPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入新密码");
            return false;
        } else if (TextUtils.isEmpty(edtConfirmPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入确认密码");
            return false;
        } else if (!(edtNewPassword.getText().toString()).equals(edtConfirmPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "两次密码必须一致");
            return false;
        } else if ((edtNewPassword.getText().toString()).equals(edtOldPassword.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "新密码与原密码不能相同");
            return false;
        } else if ((edtNewPassword.getText().length()) < 6 || (edtNewPassword.getText().length()) > 16) {
            ToastUtil.getInstance().showWarning(context, String.valueOf(Html.fromHtml("密码为6-16位字符<br>密码区分大小写")));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateUI(String response, int type, boolean flag) {
        // Any other response type is ignored; on success the activity closes itself after the
        // toast.
        switch (type) {
            case APIType.POSTModifyPassword:
                ToastUtil.getInstance().showSuccess(context, "密码修改成功");
                finish();
                break;
        }
    }
}
