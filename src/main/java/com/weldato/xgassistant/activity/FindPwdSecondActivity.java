/*
 * Requests an SMS captcha for the phone number passed from the first step, runs a 30-second resend
 * countdown, and forwards the phone and typed captcha to the next step. setViewStatus and
 * btnTimeSend each start the countdown and send a captcha request through a
 * MemberOperationDataLoader wrapped in a DataLoader; the reply comes back to MyHandler. The
 * countdown runs on a java.util.Timer thread and reaches the button only through messages to
 * mUiHandler, which updates the label each second and restores the red background at the end.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dataloader.MemberOperationDataLoader;
import com.weldato.xgassistant.dto.member.NewCaptchaResultDto;
import com.weldato.xgassistant.dto.member.ReqNewCaptchaDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Function: 发送短信验证码
 */
public class FindPwdSecondActivity extends BaseActivity {
    @InjectView
    private EditText edtCaptcha;
    @InjectView
    private TextView tvTitle;
    @InjectView
    private Button btnTimeSend;
    /**
     * Replaced on each send; only the latest loader and DataLoader are kept.
     */
    private MemberOperationDataLoader memberOperationDataLoader;
    private DataLoader dataLoader;
    private MyHandler mHandler;
    /**
     * Current countdown timer; it is null when none is running, which lets startCallTimer create a
     * fresh one after stopCallTimer.
     */
    private Timer timer = null;
    public int numpage = 1;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mHandler = new MyHandler(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_find_pwd_second);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.findpwdsecond));
        startCallTimer();

        ReqNewCaptchaDto newCaptchaDto = new ReqNewCaptchaDto();
        newCaptchaDto.setMobile(getIntent().getExtras().getString("phone"));
        newCaptchaDto.setRequestType(2);
        memberOperationDataLoader = new MemberOperationDataLoader(mHandler, MemberOperationDataLoader.NewCaptchaResultDto);
        memberOperationDataLoader.setNewCaptchaDto(newCaptchaDto);
        dataLoader = new DataLoader(memberOperationDataLoader);
        dataLoader.start();
    }

    /**
     * Resend handler: greys the button, restarts the countdown, then sends the same request as
     * setViewStatus with a new loader pair.
     */
    public void btnTimeSend(View v) {
        btnTimeSend.setBackgroundResource(R.drawable.shape_gray_button_transprent);
        startCallTimer();
        ReqNewCaptchaDto newCaptchaDto = new ReqNewCaptchaDto();
        newCaptchaDto.setMobile(getIntent().getExtras().getString("phone"));
        newCaptchaDto.setRequestType(2);
        memberOperationDataLoader = new MemberOperationDataLoader(mHandler, MemberOperationDataLoader.NewCaptchaResultDto);
        memberOperationDataLoader.setNewCaptchaDto(newCaptchaDto);
        dataLoader = new DataLoader(memberOperationDataLoader);
        dataLoader.start();
    }

    /**
     * Forwards the original phone extra and the typed captcha; here the captcha is only checked
     * for emptiness.
     */
    public void btnNext(View v) {
        if (validate()) {
            Intent intent = new Intent(this, FindPwdThirdActivity.class);
            intent.putExtra("phone", getIntent().getExtras().getString("phone"));
            intent.putExtra("captcha",edtCaptcha.getText().toString());
            startActivity(intent);
        }
    }

    private boolean validate() {
        boolean valid = true;
        if (TextUtils.isEmpty(edtCaptcha.getText().toString())) {
            ToastUtil.showWarning(context, "请输入验证码!");
            valid = false;
        }
        return valid;
    }

    @Override
    protected void onDestroy() {
        // Drops pending loader replies so none reach this activity after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static with a weak reference, so queued replies do not keep the activity alive; if the
     * activity has been collected, every message is a no-op.
     */
    static class MyHandler extends Handler {
        private WeakReference<FindPwdSecondActivity> mOuter;

        public MyHandler(FindPwdSecondActivity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final FindPwdSecondActivity outer = mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    case MemberOperationDataLoader.NewCaptchaResultDto:
                        if (msg.obj != null) {

                            NewCaptchaResultDto bean = (NewCaptchaResultDto) msg.obj;
                            // Success is shown only when the reply carries a mobile number; the
                            // toast text comes from the reply's message.
                            if (!TextUtils.isEmpty(bean.getMobile())) {
                                outer.showSuccess(outer.context, bean.getMessage());
                            }
                        }
                        break;
                    case DataLoader.Faild:
                        if (msg.obj != null) {
                            QueryErrorEntity queryResultDto = (QueryErrorEntity) msg.obj;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so button updates sent from
     * the timer thread run there. Overriding dispatchMessage sends every message through this
     * switch.
     */
    private Handler mUiHandler = new Handler() {          //接收定时器倒计时消息的handler

        public void dispatchMessage(android.os.Message msg) {
            System.out.println("MessageUI:" + msg.what);
            switch (msg.what) {
                case 5:
                    btnTimeSend.setBackgroundResource(R.drawable.red_button_select);
                    break;
                case 3:
                    // obj is the elapsed count; e.g. 1 shows 29秒后重新发送, and 30 gives 0, which is
                    // replaced by the retry label.
                    int sencond = 30 - (Integer) msg.obj;
                    btnTimeSend.setText(sencond + "秒后重新发送");
                    if (sencond == 0) {
                        btnTimeSend
                                .setText("重新获取验证码");
                    }
                    break;
            }
        }
    };
    /**
     * Elapsed seconds of the current countdown; written by the timer thread and reset to 0 at each
     * start.
     */
    private int sencond = 0;

    /**
     * 开启定时器,30s后重新获取验证码
     */
    public void startCallTimer() {
        // The old timer is cancelled before a new one is scheduled, so a restart does not leave
        // the old task still counting into this shared field.
        sencond = 0;
        btnTimeSend.setClickable(false);
        stopCallTimer();
        if (timer == null) {
            timer = new Timer();
        }
        // Runs at once and then every 1000 ms. On the 30th run the count is clamped at 30, the
        // timer is cancelled, message 5 is sent before the final message 3, and the button becomes
        // clickable again.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sencond++;
                if (sencond >= 30) {
                    numpage--;
                    sencond = 30;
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

    /**
     * 取消定时器
     */
    public void stopCallTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
