/*
 * Asks for the stored gesture pattern before the user can continue. A match either reports success
 * to the registered ICheckOperation listeners and closes the screen, or opens MainActivity,
 * depending on the boolean "flag" extra. Each wrong pattern lowers the count of attempts left;
 * once count reaches 5, a further wrong pattern sends a loginOut request, and its result in
 * updateUI clears the stored gesture, account data and disk cache, then opens LoginActivity.
 * Leaving with the back arrow or the back key reports false to the same listeners.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gesturelock.widget.GestureContentView;
import com.gesturelock.widget.GestureDrawline;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.eventbus.eventEntity.SignOutEvent;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.sharereferences.XgGesturePreference;
import com.weldato.xgassistant.sharereferences.XgLoginAccountPreference;
import com.weldato.xgassistant.utils.Netroid;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GestureCheckActivity extends BaseActivity implements IDataLoader
{
	private RelativeLayout mGestureContainer;
	private GestureContentView mGestureContentView;
	private TextView mTextTitle;

	private ImageView ivBack;
	/**
	 * Static, so listeners added elsewhere stay registered across instances of this screen. Every
	 * exit path walks this list, and each listener runs in its own try block, so one that throws
	 * does not stop the rest.
	 */
	public static List<ICheckOperation> iCheckOperation = new ArrayList();
	private DataLoader dataLoader;
	public void beforeInitView() {
		super.beforeInitView();
//     从本地读取手势密码
		dataLoader = new DataLoader(this, this);
		// The saved pattern is read once, before the views exist; every input is compared against
		// this value.
		pwd = XgGesturePreference.getInstance().getCurrLoginGesture();
	}

	@Override
	public void initView()
	{
		super.initView();
		setContentView(R.layout.activity_more_gesture_check);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				for (ICheckOperation iCheckOperation : iCheckOperation)
				{
					try
					{
						iCheckOperation.isChecked(false);
					}
					catch (Exception e)
					{
					}
				}
				finish();
			}
		});

		mTextTitle = (TextView) findViewById(R.id.tvTitle);
		mTextTitle.setText("手势密码");
		mTextTitle.setTextColor(Color.parseColor("#ffffff"));
		mTextTip = (TextView) findViewById(R.id.text_tip);
		mGestureContainer = (RelativeLayout) findViewById(R.id.gesture_container);

		mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack()
		{

			@Override
			public void onGestureCodeInput(String inputCode)
			{
				// This check runs before the length check, so once count has reached 5 any input
				// that differs from pwd triggers the logout request, including one that is too
				// short.
				if (count >= 5 && !inputCode.equals(pwd))
				{
					dataLoader.processJsonObjectRequest(APIConstant.loginOut, null, APIType.loginOut, true, "/0/member/loginOut", null);
				}
				if (!isInputPassValidate(inputCode))
				{
					mTextTip.setText(Html.fromHtml("<font color='#f55555'>请至少连接4个点</font>"));
					mGestureContentView.clearDrawlineState(0L);
					return;
				}

				// Reading "flag" is wrapped because getExtras() can be null; in that case flag
				// stays false and the path opens MainActivity.
				if (inputCode.equals(pwd))
				{
					boolean flag = false;
					try
					{
						flag = getIntent().getExtras().getBoolean("flag");
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					if (flag)
					{
						for (ICheckOperation iCheckOperation : iCheckOperation)
						{
							try
							{
								iCheckOperation.isChecked(true);
							}
							catch (Exception e)
							{
							}
						}
						finish();
					}
					else
					{
						Intent intent = new Intent(GestureCheckActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
					}
					mGestureContentView.clearDrawlineState(0L);
					return;
				}
				else
				{
					// count starts at 1 and counts at 5. The first wrong pattern makes count 2 and
					// shows 4 attempts left; the fourth makes count 5 and shows 1, so the fifth
					// wrong pattern is the one that sends loginOut.
					count++;
					mTextTip.setText(Html.fromHtml("<font color='#f55555'>密码错误 还可以输入" + (--counts) + "次</font>"));

					Animation shakeAnimation = AnimationUtils.loadAnimation(GestureCheckActivity.this, R.anim.shake);
					mTextTip.startAnimation(shakeAnimation);
					// The wrong pattern stays drawn for 1300 ms while the tip shakes, then it is
					// cleared.
					mGestureContentView.clearDrawlineState(1300L);


				}


			}

			@Override
			public void checkedSuccess()
			{

			}

			@Override
			public void checkedFail()
			{
			}
		});
		// 设置手势解锁显示到哪个布局里面
		mGestureContentView.setParentView(mGestureContainer);
	}

	/**
	 * 校验输入的密码
	 */
	private boolean isInputPassValidate(String inputPassword)
	{
		// A pattern needs at least 4 points; an empty or null code is also rejected.
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4)
		{
			return false;
		}
		return true;
	}

	/**
	 * Attempt counters used by onGestureCodeInput: count gates the logout, and counts is the
	 * number shown to the user.
	 */
	private int count = 1;
	private int counts = 5;
	private TextView mTextTip;
	private String pwd;
	/**
	 * Signs out locally without a server call, doing the same cleanup as the loginOut branch of
	 * updateUI, then sends the user to LoginActivity.
	 */
	public void btnValidate(View v){
		XgGesturePreference.getInstance().clear();
		XgLoginAccountPreference.getInstance().clear();
		Netroid.getInstance(context).clearDiskCache();
		EventBus.getDefault().post(new SignOutEvent(true));
		startActivity(new Intent(context, LoginActivity.class));
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{

			// Back reports a failed check to every listener before finishing, the same as the back
			// arrow.
			for (ICheckOperation iCheckOperation : iCheckOperation)
			{
				try
				{
					iCheckOperation.isChecked(false);
				}
				catch (Exception e)
				{
				}
			}
			finish();
			result = super.onKeyDown(keyCode, event);
			return result;
		}
		else
		{
			return result;
		}


	}

	@Override
	public void updateUI(String response, int flagCode, boolean isHideError) {
		switch (flagCode) {
			// Runs once the loginOut request answers. It clears the gesture and account
			// preferences and the Netroid disk cache, posts SignOutEvent so other subscribers can
			// react, and ends at LoginActivity.
			case APIType.loginOut:
				XgGesturePreference.getInstance().clear();
				XgLoginAccountPreference.getInstance().clear();
				Netroid.getInstance(context).clearDiskCache();
				EventBus.getDefault().post(new SignOutEvent(true));
				startActivity(new Intent(context, LoginActivity.class));
				finish();
				break;

			default:
				break;
		}
	}
}
