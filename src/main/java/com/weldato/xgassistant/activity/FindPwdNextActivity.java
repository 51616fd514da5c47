/*
 * Second step of password recovery: the user enters the code sent by text message to the phone
 * number passed in, plus a new password, and the request goes to the member forgetPassword
 * endpoint. A Timer counts from 0 to 60 once per second and posts each tick to mUiHandler, which
 * shows the seconds left on the resend button and turns its border red when the count ends.
 * Network results come back through updateUI, keyed by the APIType flag given to DataLoader. The
 * shared counter sencond is reset in startCallTimer, and every way out of the screen calls
 * stopCallTimer.
 */
package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.MemberForgetPasswordDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.EncryptMD5Util;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.utils.XGUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FindPwdNextActivity extends BaseActivity implements IDataLoader
{
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.edtCaptcha)
	EditText edtCaptcha;
	@Bind(R.id.btnTimeSend)
	Button btnTimeSend;
	@Bind(R.id.edtPassword)
	EditText edtPassword;

	private String strPhone;
	private DataLoader dataLoader;
	private Timer timer = null;

	/**
	 * Runs on the main thread. what 3 carries the elapsed seconds in obj and shows 60 minus that
	 * value, so obj 1 shows 59s and obj 60 shows the plain resend label. what 5 switches the
	 * button to the red style once the countdown is over.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mUiHandler = new Handler()
	{
		@Override
		public void dispatchMessage(Message msg)
		{
			switch (msg.what)
			{
			case 3:
				int sencond = 60 - (Integer) msg.obj;
				btnTimeSend.setText("重新发送(" + sencond + "s)");
				if (sencond == 0)
					btnTimeSend.setText("重新发送");
				break;

			case 5:
				btnTimeSend.setBackgroundResource(RED_BORDER_RES);
				btnTimeSend.setTextColor(Color.parseColor("#fb5959"));
				break;
			}
		}
	};

	private static final int RED_BORDER_RES = R.drawable.red_stroke_corners_rectangle;
	private static final int GREY_BORDER_RES = R.drawable.gray_stroke_corners_rectangle;
	/**
	 * The "phone" extra is needed: getExtras() is dereferenced directly, so an intent with no
	 * extras throws here.
	 */
	@Override
	public void initIntentParam(Intent intent)
	{
		super.initIntentParam(intent);

		strPhone = intent.getExtras().getString("phone");
	}

	@Override
	public void initView()
	{
		super.initView();
		setContentView(R.layout.activity_more_find_pwd_second);

		// The activity is both the context and the IDataLoader callback, so every request sent
		// through dataLoader reports back to updateUI below.
		dataLoader = new DataLoader(this, this);

	}

	@Override
	public void setViewStatus()
	{
		super.setViewStatus();
		// The button starts grey and the countdown starts at once, because opening this screen
		// follows a code that has just been sent.
		tvTitle.setText("忘记密码");

		btnTimeSend.setBackgroundResource(GREY_BORDER_RES);
		btnTimeSend.setTextColor(Color.parseColor("#999999"));
		startCallTimer();
		edtCaptcha.addTextChangedListener(new EditTextWatcher());
	}

	/**
	 * Stopping the timer before finishing keeps ticks from posting to the handler after the screen
	 * is gone.
	 */
	@Override
	public void finish()
	{
		stopCallTimer();
		super.finish();
	}

	/**
	 * Sends nothing if no phone number came in the intent. Otherwise it restarts the 60-second
	 * countdown before sending the request, so the button is locked while the request runs.
	 */
	public void btnTimeSend(View v)
	{
		if (strPhone != null)
		{
			btnTimeSend.setBackgroundResource(GREY_BORDER_RES);
			btnTimeSend.setTextColor(Color.parseColor("#999999"));
			startCallTimer();
			dataLoader.processJsonObjectRequest(HttpUtil.getSendMobileValidateCodeAddress("FORGETPASSWORD", strPhone), null, APIType.POSTNewCaptchaResultDto, true, "/0/member/mobileValidateCode/FORGETPASSWORD/" + strPhone, null);
		}
	}

	public void btnConfirm(View v)
	{
		if (validate())
		{
			MemberForgetPasswordDto memberForgetPasswordDto = new MemberForgetPasswordDto();
			memberForgetPasswordDto.setMobile(strPhone);
			// The password text goes through EncryptMD5Util.encryptMD5 before it is put in the
			// dto; the code is sent as typed.
			memberForgetPasswordDto.setPassword(EncryptMD5Util.encryptMD5(edtPassword.getText().toString()));
			memberForgetPasswordDto.setValidateCode(edtCaptcha.getText().toString());
			dataLoader.processJsonObjectRequest(APIConstant.memberForgetPasssword, Utils.ConvertObjToMap(memberForgetPasswordDto), APIType.POSTForgotPassword, true, "/0/member/forgetPassword", null);
		}
	}
	@OnClick(R.id.ivSeepwd)
	void SeePassword(){
		XGUtils.Hidden(edtPassword);
	}
	/**
	 * Requires a non-empty code and a password of 6 to 16 characters inclusive; for example, 5
	 * characters is rejected and 16 is accepted. A warning toast is shown for the first rule that
	 * fails.
	 */
	private boolean validate()
	{
		if (TextUtils.isEmpty(edtCaptcha.getText().toString()))
		{
			ToastUtil.getInstance().showWarning(context, "请输入验证码");
			return false;
		}
		if (edtPassword.getText().length() < 6 || edtPassword.getText().length() > 16)
		{
			ToastUtil.getInstance().showWarning(context, Html.fromHtml("密码为6-16位字符<br>密码区分大小写！") + "");
			return false;
		}
		return true;
	}

	/**
	 * Makes the button unclickable, resets the counter and cancels any running timer, so only one
	 * countdown runs at a time. The task runs at once and then every 1000 ms, so the first tick
	 * sets sencond to 1 and shows 59s.
	 */
	public void startCallTimer()
	{
		btnTimeSend.setClickable(false);
		// 初始化时间 并启动定时器
		sencond = 0;
		stopCallTimer();
		if (timer == null)
		{
			timer = new Timer();
		}
		timer.scheduleAtFixedRate(new TimerTask()
		{
			@Override
			public void run()
			{
				sencond++;
				// On the sixtieth tick the count is held at 60, the timer is cancelled, the red
				// style is requested and the button is made clickable. The tick message still goes
				// out afterwards, which makes the label read the plain resend text.
				if (sencond >= 60)
				{
					sencond = 60;
					stopCallTimer();

					mUiHandler.sendEmptyMessage(5);
                    btnTimeSend.setClickable(true);
				}
				Message message = new Message();
				message.what = 3;
				message.obj = sencond;
				mUiHandler.sendMessage(message);
			}
		}, 0, 1000);
	}

	public void stopCallTimer()
	{
		if (timer != null)
    {
      timer.cancel();
      timer = null;
    }
	}

	/**
	 * Elapsed seconds of the current countdown. It is written by the timer task and reset by
	 * startCallTimer.
	 */
	private int sencond = 0;

	@Override
	public void updateUI(String response, int flagCode, boolean isHideError)
	{
		switch (flagCode)
		{
		case APIType.POSTNewCaptchaResultDto:
			ToastUtil.getInstance().showSuccess(context, "验证码发送成功");
			break;

		// On success the countdown is stopped and the screen is replaced by LoginActivity so the
		// user can sign in with the new password.
		case APIType.POSTForgotPassword:
			ToastUtil.getInstance().showSuccess(context, "设置密码成功");
			stopCallTimer();
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		// Back stops the timer and finishes before the base handling runs. Any other key returns
		// false, so it is left unhandled here.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			stopCallTimer();
			finish();
			result = super.onKeyDown(keyCode, event);
			return result;
		}
		else
		{
			return result;
		}
	}

	class EditTextWatcher implements TextWatcher
	{

		@Override
		public void afterTextChanged(Editable s)
		{
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Fires when one character has just been added and the code is now 4 long, for example
			// when the fourth digit is typed. Focus then moves to the password field.
			if (count == 1 && s.toString().length() == 4)
			{
				edtPassword.setFocusableInTouchMode(true);
				edtPassword.setFocusable(true);
				edtPassword.clearFocus();
				edtPassword.requestFocus();
			}
		}

	}
}
