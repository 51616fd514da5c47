/*
 * Shows a gesture check with the back arrow hidden and an empty title, and closes itself, without
 * starting another screen, when the drawn code matches the stored gesture held in pwd. Mismatches
 * advance count and counts. From count 5, any input that does not match sends a logout request
 * through dataLoader, and the reply in updateUI clears the stored gesture, the account and the
 * Netroid disk cache, posts SignOutEvent and opens LoginActivity. The back key tells every
 * registered ICheckOperation isChecked(false) before finishing.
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

public class GestureReStartActivity extends BaseActivity implements IDataLoader{
	private ImageView ivBack;
	private DataLoader dataLoader;
	private GestureContentView mGestureContentView;
	private TextView mTextTitle;
    private TextView mTextTip;
    private RelativeLayout mGestureContainer;
    private String pwd;
	/**
	 * Same counting as the other gesture screens: count goes up from 1 and counts goes down from 5 on each
	 * mismatch.
	 */
	private int count = 1;
	private int counts = 5;
	
	/**
	 * Static, so one list is shared by every instance and outlives each of them; its entries are
	 * only read here.
	 */
	public static List<ICheckOperation> iCheckOperation = new ArrayList<ICheckOperation>();
    
	@Override
	public void beforeInitView() {
		super.beforeInitView();
		dataLoader = new DataLoader(context,this);
		// pwd is read once, before initView builds the callback that compares against it.
		pwd = XgGesturePreference.getInstance().getCurrLoginGesture();
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_more_gesture_check);

		// 标题
		ivBack = (ImageView) this.findViewById(R.id.ivBack);
		ivBack.setVisibility(View.GONE);
		mTextTitle = (TextView) this.findViewById(R.id.tvTitle);
		mTextTitle.setText("");
		mTextTitle.setTextColor(Color.parseColor("#ffffff"));
		// 提示文字
		mTextTip = (TextView) this.findViewById(R.id.text_tip);
		mTextTip.setText("欢迎来到示例应用~");
		// 手势密码输入控件
		mGestureContainer = (RelativeLayout) this.findViewById(R.id .gesture_container);
		// 初始化一个显示各个点的viewGroup
		mGestureContentView = new GestureContentView(this, false, "",new GestureDrawline.GestureCallBack() {
					@Override
					public void onGestureCodeInput(String inputCode) {
						// The logout check comes before validation, so from count 5 onward any
						// gesture that does not match causes a logout request.
						if(count >= 5 && !inputCode.equals(pwd)){
							// The request is sent, but the method keeps going. For example, a
							// gesture under 4 points at count 5 sends the logout request and then
							// still shows the 4-point tip.
							dataLoader.processJsonObjectRequest(APIConstant.loginOut,null, APIType.loginOut,true,"/0/member/loginOut",null);
						}
						// Unlike the logout test above, this rejection leaves count and counts
						// unchanged, so short gestures made while count is below 5 never move
						// toward logout.
						if (!isInputPassValidate(inputCode)) {
							mTextTip.setText(Html.fromHtml("<font color='#f55555'>"+ "请至少连接4个点" + "</font>"));
							mGestureContentView.clearDrawlineState(0L);
							return;
						}
						if(inputCode.equals(pwd)){
							// A match only finishes this activity; no other screen is started
							// here.
							finish();
							mGestureContentView.clearDrawlineState(0L);
						}else{
							count += 1;
							mTextTip.setText(Html.fromHtml("<font color='#f55555'>"+ "密码错误" +" 还可以输入"+ --counts + "次"+"</font>"));
							// 左右移动动画
							Animation shakeAnimation = AnimationUtils.loadAnimation(GestureReStartActivity.this, R.anim.shake);
							mTextTip.startAnimation(shakeAnimation);
							// 保持绘制的线，1.3秒后清除
							mGestureContentView.clearDrawlineState(1300L);
						}
					}

					@Override
					public void checkedSuccess() {
						
					}

					@Override
					public void checkedFail() {
						
					}
				});
		// 设置手势解锁显示到哪个布局里面
		mGestureContentView.setParentView(mGestureContainer);
		
	}
	/**
	 * 输入的密码是否符合要求
	 */
	private boolean isInputPassValidate(String inputPassword) {
		// TextUtils.isEmpty rejects both null and empty input; otherwise a length of 4 or more
		// passes, so "123" fails and "1234" passes.
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
			return false;
		}
		return true;
	}
	/**
	 * Performs the same local sign-out as the loginOut reply in updateUI, in the same order, but
	 * sends no request.
	 */
	public void btnValidate(View view) {
		XgGesturePreference.getInstance().clear();
		XgLoginAccountPreference.getInstance().clear();
		Netroid.getInstance(context).clearDiskCache();
		EventBus.getDefault().post(new SignOutEvent(true));
		Intent it = new Intent(context, LoginActivity.class);
		startActivity(it);
		finish();
    }

	@Override
	public void updateUI(String content, int requestCode, boolean isOnline) {
		switch (requestCode) {
		// Reply to the logout request sent once count reaches 5.
		case APIType.loginOut:
			XgGesturePreference.getInstance().clear();
			XgLoginAccountPreference.getInstance().clear();
			Netroid.getInstance(context).clearDiskCache();
			EventBus.getDefault().post(new SignOutEvent(true));
			Intent it = new Intent(context, LoginActivity.class);
			startActivity(it);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Each listener has its own try, so one that throws neither skips the rest nor blocks
			// finish().
			for (ICheckOperation faceImpl : iCheckOperation) {
				try {
					faceImpl.isChecked(false);
				} catch (Exception e) {
				}
			}
			this.finish();
			return super.onKeyDown(keyCode, event);
		}
		// Keys other than back return false without calling super, leaving them unhandled.
		return false;
	}
	
	
}
