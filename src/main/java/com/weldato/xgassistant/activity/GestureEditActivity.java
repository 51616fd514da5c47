/*
 * Sets a new gesture pattern by asking for it twice. The first valid drawing is kept in
 * mFirstPassword and shown on mLockIndicator; each later drawing is compared to it, and a match is
 * saved through XgGesturePreference before the screen closes. Leaving with the back arrow or the
 * back key reports false to the static ICheckOperation listeners.
 */
package com.weldato.xgassistant.activity;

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
import com.gesturelock.widget.LockIndicator;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.interfacecallback.ICheckOperation;
import com.weldato.xgassistant.sharereferences.XgGesturePreference;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GestureEditActivity extends BaseActivity
{
	private RelativeLayout mGestureContainer;
	private GestureContentView mGestureContentView;
	private TextView mTextTip;
	private TextView mTextTitle;

	private LockIndicator mLockIndicator;
	private ImageView ivBack;
	/**
	 * mIsFirstInput is true only until the first valid drawing is taken. mFirstPassword holds that
	 * drawing and is what every later attempt must equal.
	 */
	private boolean mIsFirstInput = true;
	private String mFirstPassword = null;
	/**
	 * Static and shared across instances; each listener is called in its own try block, so one
	 * that throws does not stop the others.
	 */
	public static List<ICheckOperation> iCheckOperation = new ArrayList();

	@Override
	public void initView()
	{
		super.initView();
		setContentView(R.layout.activity_more_gesture_edit);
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
		mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
		mTextTip = (TextView) findViewById(R.id.text_tip);
		mGestureContainer = (RelativeLayout) findViewById(R.id.gesture_container);

		mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack()
		{

			@Override
			public void onGestureCodeInput(String inputCode)
			{

				// Too-short drawings return before mIsFirstInput changes, so they never count as
				// the first drawing.
				if (!isInputPassValidate(inputCode))
				{
					mTextTip.setText(Html.fromHtml("<font color='#f55555'>请至少连接4个点</font>"));
					mGestureContentView.clearDrawlineState(0L);
					return;
				}
				else
				{
					// 第一次记录密码
					if (mIsFirstInput)
					{
						mFirstPassword = inputCode;
						updateCodeList(inputCode);
						mGestureContentView.clearDrawlineState(0L);
						mTextTip.setText("请再次绘制手势密码");
					}
					else
					{
						// 第二次输入
						if (inputCode.equals(mFirstPassword))
						{
							ToastUtil.getInstance().showSuccess(context, "设置成功！");
							XgGesturePreference.getInstance().saveCurrLoginGesture(mFirstPassword);
							mGestureContentView.clearDrawlineState(0L);
							finish();
							return;
						}
						else
						{
							mTextTip.setText(Html.fromHtml("<font color='#f55555'>与上一次绘制不一致，请重新绘制</font>"));
							Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
							mTextTip.startAnimation(shakeAnimation);
							// After a mismatch the first drawing is kept and mIsFirstInput stays
							// false, so the next attempt is checked against the same first pattern
							// rather than starting over.
							mGestureContentView.clearDrawlineState(1300L);
						}
					}

					// 之后为第二次输入
					mIsFirstInput = false;
				}
			}

			@Override
			public void checkedSuccess()
			{
				finish();

			}

			@Override
			public void checkedFail()
			{
			}
		});
		// 设置手势解锁显示到哪个布局里面
		mGestureContentView.setParentView(mGestureContainer);

		// An empty path clears the indicator when the screen opens.
		updateCodeList("");
	}

	/**
	 * 更新状态列表及圆点
	 */
	private void updateCodeList(String inputCode)
	{
		// 更新选中的圆点
		mLockIndicator.setPath(inputCode);
	}

	/**
	 * 校验输入的密码
	 */
	private boolean isInputPassValidate(String inputPassword)
	{
		// Needs at least 4 points; empty or null input is rejected.
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4)
		{
			return false;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back reports a cancelled setup to the listeners, as the back arrow does, then
			// finishes and defers to the base handling; other keys return false.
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
}
