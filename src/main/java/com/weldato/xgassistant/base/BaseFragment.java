/*
 * Base for fragments. The shared fields are filled in onCreate. onCreateView inflates getLayout(),
 * binds the views and then calls getAndSetViews.
 */
package com.weldato.xgassistant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.core.AppAction;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.ACache;
import com.weldato.xgassistant.utils.ToastUtil;

/**
 * Fragment 的基类：onCreate 时准备 context、xgApplication、appAction；onCreateView 加载 getLayout()
 * 的布局，ButterKnife 绑定控件后调用 getAndSetViews()。
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected BaseApplication xgApplication;
    protected AppAction appAction;
    protected ACache mCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the host activity, and it stays null until onCreate runs.
        context = getActivity();
        // The cast fails unless the application class extends BaseApplication.
        xgApplication = (BaseApplication) getActivity().getApplication();
        appAction = xgApplication.getAppAction();
        mCache = xgApplication.getACache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attaching the view to the container lets the fragment manager add it. The default
        // getLayout of 0 names no layout, so subclasses that keep it must override onCreateView.
        View view = inflater.inflate(getLayout(), container, false);
        // Binding comes first so that getAndSetViews sees filled view fields.
        ButterKnife.bind(this, view);
        getAndSetViews();
        return view;
    }

    /**
     * 布局资源 id（自己加载布局的 Fragment 不用）
     */
    public int getLayout() {
        return 0;
    }

    /**
     * 控件已绑定，设置控件的内容和监听
     */
    public void getAndSetViews() {
    }

    /**
     * 提示错误信息
     */
    public void showError(Context context, String message) {
        ToastUtil.getInstance().showError(context, message);
    }

    /**
     * 关闭加载提示
     */
    public void closeLoading() {
        // This uses the context from onCreate, so it must run after onCreate.
        CustomProgress.getInstance(context).dismiss();
    }
}
