/*
 * Shows the about screen: the title, support mail text rendered from HTML, the app version, and a
 * red badge dot when an update is pending. initView inflates the layout and creates the
 * UpdateManager. setViewStatus and btnCheckUpdate both use that manager, so initView must run
 * before them. The other click handlers open the service protocol in WebViewActivity, compose a
 * support email, and show a device information dialog.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewActivity;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.manager.MemberMessageManager;
import com.weldato.xgassistant.manager.UpdateManager;
import com.weldato.xgassistant.ui.badgeview.BGABadgeLinearLayout;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ToastUtil;

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.badge_target_view)
    BGABadgeLinearLayout badgeTargetView;
    @Bind(R.id.tvVersionName)
    TextView tvVersionName;
    @Bind(R.id.tvMail)
    TextView tvMail;
    /**
     * Created in initView; stays null until then.
     */
    private UpdateManager manager;

    public AboutUsActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_aboutus);

        manager=new UpdateManager(this);



    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.about_us));
        tvMail.setText(Html.fromHtml(getResources().getString(R.string.appmail)));
        // Inserts the version name into the label, e.g. version "2.1.0" gives "版本号：2.1.0".
        tvVersionName.setText(String.format("版本号：%s", XGUtils.getVersionName(context)));

        //如果有更新就显示小红点
        if (manager.isUpdate()) {
            badgeTargetView.showCirclePointBadge();
        }
        // Runs after the show check and so takes precedence: if isUpdate is true but the member
        // flag is false, the dot is shown and then hidden again.
        if (!MemberMessageManager.getInstance().ishasUpdate()) {
            badgeTargetView.hiddenBadge();
        }

    }

    /**
     * 使用条令
     */
    public void btnProtocol(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("Website", "http://api.app.example/protocol/view");
        intent.putExtra("title", "服务协议");
        startActivity(intent);
    }

    /**
     * Builds a mailto intent with a preset subject and body.
     */
    public void tvMail(View v) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@app.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");
        intent.putExtra(Intent.EXTRA_TEXT, "这是内容");

        // resolveActivity returns null when no installed app handles mailto, so startActivity is
        // only reached when a handler exists; otherwise a warning toast is shown.
        if (intent.resolveActivity(pm) != null) {
            startActivity(intent);
        } else {

            ToastUtil.getInstance().showWarning(context, "未安装邮箱应用");
        }
    }

    /**
     * Clearing the member flag first means the hide check in setViewStatus also keeps the dot
     * hidden on later visits, while checkUpdate starts the version request.
     */
    public void btnCheckUpdate(View v) {
        //清除小红点
        MemberMessageManager.getInstance().sethasUpdate(false);
        //发起请求,检查是否有新版本
        manager.checkUpdate();
        //小红点隐藏
        badgeTargetView.hiddenBadge();

    }

    /**
     * 显示设备信息
     */
    public void showDeviceInfo(View view) {
        DialogTool.createDeviceInfoDialog(context);
    }

}
