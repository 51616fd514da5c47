/*
 * Steps the user through five guide screens by swapping the content layout on one activity:
 * initView shows the first, and each openGuide handler replaces it with the next. On the fifth
 * screen, login state picks which images show, and Login or Go leaves for the login or main
 * screen.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.account.LoginActivity;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.manager.XgLoginAccountManager;

/**
 * 标题：ShadeGuideActivity
 * 描述：引导页模块
 */
public class ShadeGuideActivity extends BaseActivity {
    ImageView ivGuiAn;
    ImageView ivLogin;
    ImageView ivGo;

    public ShadeGuideActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void tintStatusColor() {
        super.tintStatusColor();
        // Replaces the tint that the base call set with a transparent one.
        tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.layout_guide_01);
    }

    public void openGuide02(View view) {
        setContentView(R.layout.layout_guide_02);
    }

    public void openGuide03(View view) {
        setContentView(R.layout.layout_guide_03);
    }

    public void openGuide04(View view) {
        setContentView(R.layout.layout_guide_04);
    }

    public void openGuide05(View view) {
        setContentView(R.layout.layout_guide_05);
        //判断是否登录 若登录出现立即侃一下 若未登录则显示登录与注册
        ivGuiAn = (ImageView) findViewById(R.id.ivGuiAn);
        ivLogin = (ImageView) findViewById(R.id.ivLogin);
        ivGo = (ImageView) findViewById(R.id.ivGo);
        // Logged in shows only ivGo; otherwise only the two sign-in images show.
        if (XgLoginAccountManager.getInstance().isLogined()) {//已登录
            ivGuiAn.setVisibility(View.GONE);
            ivLogin.setVisibility(View.GONE);
            ivGo.setVisibility(View.VISIBLE);
        } else {
            ivGuiAn.setVisibility(View.VISIBLE);
            ivLogin.setVisibility(View.VISIBLE);
            ivGo.setVisibility(View.GONE);
        }

    }

    public void Login(View v) {
        //进入登录页面
        Intent intent = new Intent(ShadeGuideActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish drops the guide from the back stack, so Back does not return here.
        finish();
    }

    public void Go(View v) {
        //进入主界面
        Intent intent = new Intent(ShadeGuideActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
