/*
 * Handles the first registration step: the user types a mobile number, which is spaced into groups
 * as it is typed. btnNext validates the number, then asks the server to send a REGISTER validation
 * code to it with the spaces stripped. When the server accepts, it opens RegisterNextActivity with
 * that number under the "phone" extra. The progress dialog shown before the request is dismissed
 * in both callbacks.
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

public class RegisterActivity extends BaseActivity {

	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.edtPhone)
	EditText edtPhone;
	
	@Override
	public void tintStatusColor() {
		super.tintStatusColor();
		tintManager.setStatusBarTintResource(R.color.COLOR_BG_F6F6F6);
	}
	
	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_more_register);
	}

	@Override
	public void setViewStatus() {
		super.setViewStatus();
		tvTitle.setText(getResources().getString(R.string.commit));
		tvTitle.setTextColor(getResources().getColor(R.color.COLOR_TC2));
		
		// Inserts the grouping spaces while the number is typed; see EditTextWatcher.
		edtPhone.addTextChangedListener(new EditTextWatcher());
	}
	
	public void btnNext(View v) {
		if (validate()) {
			CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
			// Spaces added by the watcher are removed before sending, so "123 4567 8901" goes out
			// as "12345678901".
			appAction.sendMobileValidateCode("REGISTER", edtPhone.getText().toString().replaceAll(" ", ""), 
					new ActionCallbackListener<ApiResponse<Void>>() {

						@Override
						public void onSuccess(ApiResponse<Void> data) {
							if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
								Intent intent = new Intent(context, RegisterNextActivity.class);
								intent.putExtra("phone", edtPhone.getText().toString().replaceAll(" ", ""));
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
	 * Empty input is reported first, then anything Utils.isMobile rejects. That check receives the
	 * text as shown, spaces included.
	 */
	private boolean validate() {
		boolean result = false;
		if (TextUtils.isEmpty(edtPhone.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入手机号");
		} else if (!Utils.isMobile(edtPhone.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的手机号码");
		} else {
			result = true;
		}
		return result;
	}
	
	class EditTextWatcher implements TextWatcher {  
	    @Override  
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
	           
	    }  
	    @Override  
	    public void onTextChanged(CharSequence s, int start, int before,  
	            int count) {  
	        // Only single-character inserts count, so deletions (count 0) and multi-character
	        // pastes add no space. Typing the third digit turns "123" into "123 ", and typing the
	        // seventh turns "123 4567" (length 8) into "123 4567 ", giving a 3-4-4 layout.
	        if(count == 1){  
	            int length = s.toString().length();  
	            if(length == 3 || length == 8){   
	            	// setText fires onTextChanged again, but with count equal to the whole new
	            	// length rather than 1, so it does not recurse. The cursor is then moved to
	            	// the end, after the new space.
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
