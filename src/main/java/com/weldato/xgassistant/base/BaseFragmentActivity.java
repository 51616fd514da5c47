/*
 * Base for screens that host fragments. It runs the same order as BaseActivity up to
 * setViewStatus, but it reads no intent, restores no state and records no analytics. Screens
 * register with ExitManagerUtil from onCreate until onDestroy.
 */
package com.weldato.xgassistant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.core.AppAction;
import com.weldato.xgassistant.utils.ExitManagerUtil;

/**
 * 带 Fragment 的界面的基类，调用顺序与 BaseActivity 相同：beforeInitView()，initView()（子类在这里
 * setContentView），ButterKnife 绑定控件，setViewStatus()。
 */
public class BaseFragmentActivity extends FragmentActivity {
    protected Context context;
    protected AppAction appAction;
    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appAction = ((BaseApplication) getApplication()).getAppAction();
        // This is paired with removeActivity in onDestroy.
        ExitManagerUtil.getInstance().addActivity(this);
        beforeInitView();
        initView();
        // This must follow initView, because findViewById needs the content view set there.
        ViewInjector.inject(this);
        ButterKnife.bind(this);
        setViewStatus();
    }

    @Override
    protected void onDestroy() {
        ExitManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void beforeInitView() {
        // Overriding this without calling super skips the tint.
        tintStatusColor();
    }

    public void initView() {
    }

    public void setViewStatus() {
    }

    public void tintStatusColor() {
        // Each call makes a new manager and stores it in tintManager.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.base_status_bar);
    }
}
