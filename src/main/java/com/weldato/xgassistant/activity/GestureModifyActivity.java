/*
 * Checks the current gesture password before letting the user change it. beforeInitView reads the
 * stored gesture into pwd, and initView builds a GestureContentView whose callback compares each
 * drawn code with pwd. A match opens GestureEditActivity and closes this screen. A valid mismatch
 * advances count and counts and shakes the tip; once count is 5, a further valid mismatch sends a
 * logout request through dataLoader, and its reply reaches updateUI, which wipes local sign-in
 * state and opens LoginActivity.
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

public class GestureModifyActivity extends BaseActivity implements IDataLoader{
	private ImageView ivBack;
	private DataLoader dataLoader;
	private GestureContentView mGestureContentView;
	private TextView mTextTitle;
    private TextView mTextTip;
    private RelativeLayout mGestureContainer;
    private String pwd;
    /**
     * count is the attempt number, starting at 1, and counts is the number of tries left, starting
     * at 5; each mismatch adds 1 to count and takes 1 from counts, e.g. after two misses count is 3
     * and the tip says 3 left.
     */
    private int count = 1;
    private int counts = 5;
	
	/**
	 * Static, so one list is shared by every instance of this activity and outlives each of them;
	 * it is only read here, and each entry is told isChecked(false) when the user leaves without a
	 * match.
	 */
	public static List<ICheckOperation> iCheckOperation = new ArrayList<ICheckOperation>();
	@Override
	public void beforeInitView() {
		super.beforeInitView();
		// The gesture callback built in initView reads dataLoader and pwd, so both must be set
		// before any gesture is drawn. pwd is read only once, so a gesture stored later is not
		// seen by this screen.
		dataLoader = new DataLoader(context,this);
		pwd = XgGesturePreference.getInstance().getCurrLoginGesture();
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_more_gesture_check);

		ivBack = (ImageView) this.findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each listener is called inside its own try, so an exception from one is dropped
				// and neither stops the others nor prevents finish().
				for (ICheckOperation faceImpl : iCheckOperation) {
					try {
						faceImpl.isChecked(false);
					} catch (Exception e) {
					}
				}
				finish();
			}
		});
		// 标题
		mTextTitle = (TextView) this.findViewById(R.id.tvTitle);
		mTextTitle.setText("手势密码");
		mTextTitle.setTextColor(Color.parseColor("#ffffff"));
		// 提示文字
		mTextTip = (TextView) this.findViewById(R.id.text_tip);
		mTextTip.setText("请输入原手势密码");
		// 手势密码输入控件
		mGestureContainer = (RelativeLayout) this.findViewById(R.id.gesture_container);
		// 初始化一个显示各个点的viewGroup
		mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
					@Override
					public void onGestureCodeInput(String inputCode) {
						// Once count reaches 5, a further valid gesture that does not match sends
						// the logout request.
						if(count >= 5 && isInputPassValidate(inputCode) && !inputCode.equals(pwd)){
							// After four counted misses, count is 5. The fifth valid wrong gesture
							// sends this request and still falls through to the mismatch branch
							// below, making count 6 and showing 0 tries left.
							dataLoader.processJsonObjectRequest(APIConstant.loginOut,null, APIType.loginOut,true,"/0/member/loginOut",null);
						}
						// A gesture under 4 points is rejected without touching count or counts, so it
						// never uses up a try.
						if (!isInputPassValidate(inputCode)) {
							mTextTip.setText(Html.fromHtml("<font color='#f55555'>"+ "请至少连接4个点" + "</font>"));
							mGestureContentView.clearDrawlineState(0L);
							return;
						}
						// inputCode is non-null here because the length check above returns early
						// otherwise, so a null pwd simply never matches.
						if(inputCode.equals(pwd)){
							Intent intent = new Intent(GestureModifyActivity.this,
									GestureEditActivity.class);
							startActivity(intent);
							finish();
							mGestureContentView.clearDrawlineState(0L);
						}else{
							count += 1;
							mTextTip.setText(Html.fromHtml("<font color='#f55555'>"+ "密码错误" +" 还可以输入"+ --counts + "次"+"</font>"));
							// 左右移动动画
							Animation shakeAnimation = AnimationUtils.loadAnimation(GestureModifyActivity.this, R.anim.shake);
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
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
			return false;
		}
		return true;
	}
	/**
	 * Signs out locally in the same order as the loginOut reply in updateUI, but sends no request.
	 * The preferences and disk cache are cleared before SignOutEvent is posted and LoginActivity
	 * is started.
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
		// Only APIType.loginOut, the type sent with the logout request above, is handled; content
		// and isOnline are not read.
		switch (requestCode) {
		case APIType.loginOut://注销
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
			for (ICheckOperation faceImpl : iCheckOperation) {
				try {
					faceImpl.isChecked(false);
				} catch (Exception e) {
				}
			}
			this.finish();
			return super.onKeyDown(keyCode, event);
		}
		// Keys other than back return false without calling super, so they are reported as not
		// handled.
		return false;
	}

}
