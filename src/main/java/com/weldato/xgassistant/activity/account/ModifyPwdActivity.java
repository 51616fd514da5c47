/*
 * Changes the account password. setConfirm runs validate on the three fields, then sends the old
 * and new passwords MD5-hashed to the server while a progress dialog is shown. It closes the
 * screen once the server accepts the change.
 */
package com.weldato.xgassistant.activity.account;

import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.ModifyPasswordDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.ToastUtil;

public class ModifyPwdActivity extends BaseActivity {

	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.edtOldPassword)
	EditText edtOldPassword;
	@Bind(R.id.edtNewPassword)
	EditText edtNewPassword;
	@Bind(R.id.edtConfirmPassword)
	EditText edtConfirmPassword;
	
	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_more_modify_pwd);
	}

	@Override
	public void setViewStatus() {
		super.setViewStatus();
		tvTitle.setText(getResources().getString(R.string.modify_pwd));
	}
	
	@OnClick(R.id.btnConfirm)
	void setConfirm() {
		// The progress dialog appears only after validation passes, and both callbacks dismiss it.
		// On success the screen finishes only when showMessage accepts the response.
		if (validate()) {
			CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
			ModifyPasswordDto dto = new ModifyPasswordDto();
			// Only hashes go into the request. The confirm field is not sent, because validate has
			// already required it to equal the new password.
			dto.setOldPassword(EncryptMD5Util.encryptMD5(edtOldPassword.getText().toString()));
			dto.setResetPassword(EncryptMD5Util.encryptMD5(edtNewPassword.getText().toString()));
			appAction.modifyPassword(dto, new ActionCallbackListener<ApiResponse<Void>>() {
				
				@Override
				public void onSuccess(ApiResponse<Void> data) {
					if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
						ToastUtil.getInstance().showSuccess(context, "密码修改成功");
						finish();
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
	 * Runs the checks in order and shows only the first failure. Old, new and confirm must be
	 * non-empty, confirm must equal new, and new must differ from old. New must also be 6 to 16
	 * characters inclusive. For example, old "abc123" with new and confirm "abc12" passes the
	 * first five checks but fails on length 5.
	 */
	private boolean validate() {
		boolean result = false;
		if (TextUtils.isEmpty(edtOldPassword.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入原密码");
		} else if (TextUtils.isEmpty(edtNewPassword.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入新密码");
		} else if (TextUtils.isEmpty(edtConfirmPassword.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入确认密码");
		} else if (!edtNewPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "两次密码必须一致");
		} else if (edtNewPassword.getText().toString().equals(edtOldPassword.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "新密码与原密码不能相同");
		} else if (edtNewPassword.getText().length() < 6 || edtNewPassword.getText().length() > 16) {
			// Html.fromHtml turns the <br> into a line break inside the warning text.
			ToastUtil.getInstance().showWarning(context, String.valueOf(Html.fromHtml("密码为6-16位字符<br>密码区分大小写")));
		} else {
			result = true;
		}
		return result;
	}
}
