/*
 * Base for all screens. It fills the shared fields from the application and registers the screen
 * with ExitManagerUtil from onCreate until onDestroy. It runs the hooks in a fixed order. Fields
 * marked @InjectView are filled before ButterKnife binds. After setViewStatus come restoreState
 * and then initAnalyzeData.
 */
package com.weldato.xgassistant.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.core.AppAction;
import com.weldato.xgassistant.utils.ExitManagerUtil;
import com.weldato.xgassistant.utils.ToastUtil;

/**
 * 所有界面的基类。onCreate 里依次调用：initIntentParam(getIntent()) 读取参数，beforeInitView()，
 * initView()（子类在这里 setContentView），ButterKnife 绑定控件，最后 setViewStatus()。
 */
public class BaseActivity extends Activity {
    protected Context context;
    protected BaseApplication xgApplication;
    protected AppAction appAction;
    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        xgApplication = (BaseApplication) getApplication();
        appAction = xgApplication.getAppAction();
        // This is paired with removeActivity in onDestroy, so ExitManagerUtil holds only screens
        // that are not yet destroyed.
        ExitManagerUtil.getInstance().addActivity(this);
        // A failure while reading the intent is printed and ignored. Creation goes on, and fields
        // the subclass did not set keep their defaults.
        try {
            initIntentParam(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        beforeInitView();
        initView();
        // This must run after initView, because findViewById needs the content view; earlier,
        // every injected field would get null.
        ViewInjector.inject(this);
        ButterKnife.bind(this);
        setViewStatus();
        // Android passes null here on a first launch, so overrides must check for it.
        restoreState(savedInstanceState);
        initAnalyzeData();
    }

    @Override
    protected void onDestroy() {
        ExitManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 读取启动界面时传入的参数
     */
    public void initIntentParam(Intent intent) throws Exception {
    }

    /**
     * 加载布局之前调用，默认设置状态栏颜色
     */
    public void beforeInitView() {
        // A subclass that overrides beforeInitView without calling super loses the status bar
        // tint.
        tintStatusColor();
    }

    /**
     * 子类在这里调用 setContentView
     */
    public void initView() {
    }

    /**
     * 控件已绑定，设置控件的内容和监听
     */
    public void setViewStatus() {
    }

    /**
     * 界面重建时恢复保存的状态（控件已设置好之后调用）
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    /**
     * 界面建好后记录统计数据
     */
    public void initAnalyzeData() {
    }

    /**
     * 提示错误信息
     */
    public void showError(Context context, String message) {
        ToastUtil.getInstance().showError(context, message);
    }

    /**
     * 状态栏颜色；子类先调用 super 再换成自己的颜色
     */
    public void tintStatusColor() {
        // Each call replaces tintManager, so subclasses must use the field only after calling
        // super.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.base_status_bar);
    }

    /**
     * 标题栏返回按钮（布局里 android:onClick="back"）
     */
    public void back(View view) {
        finish();
    }
}
