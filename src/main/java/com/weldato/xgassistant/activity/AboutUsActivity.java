/*
 * Shows the about screen: the title, mail text parsed from HTML, the version name, and a red badge
 * dot for an available update. It also handles opening the service protocol page, composing a
 * support mail and checking for updates. initView sets the layout and creates the UpdateManager,
 * and setViewStatus then reads that manager and the bound views, so initView must run first.
 * Whether the badge shows depends on UpdateManager.isUpdate together with a flag in the
 * MemberMessageManager singleton, which btnCheckUpdate clears.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.manager.MemberMessageManager;
import com.weldato.xgassistant.manager.UpdateManager;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.XGUtils;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.badge_target_view)
    BGABadgeLinearLayout badgeTargetView;

    @Bind(R.id.tvVersionName)
    TextView tvVersionName;

    @Bind(R.id.tvMail)
    TextView tvMail;
    private UpdateManager manager;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_aboutus);
        manager = new UpdateManager(this);

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.about_us));
        tvMail.setText(Html.fromHtml(getResources().getString(R.string.appmail)));
        tvVersionName.setText(String.format("版本号：%s", XGUtils.getVersionName(context)));

        // 是否显示提醒红点
        if (manager.isUpdate()) {
            badgeTargetView.showCirclePointBadge();
        }
        // Runs after the show step, so a cleared member-update flag hides the badge even when
        // isUpdate returned true.
        if (!MemberMessageManager.getInstance().ishasUpdate()) {
            badgeTargetView.hiddenBadge();
        }

    }

    public void btnProtocol(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("Website", APIConstant.Protocol);
        intent.putExtra("title", "服务协议");
        startActivity(intent);
    }

    public void tvMail(View v) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SENDTO); // 启动邮件应用
        intent.setData(Uri.parse("mailto:support@mail.example")); // 邮件地址
        intent.putExtra(Intent.EXTRA_SUBJECT, "这是标题"); // 邮件标题
        intent.putExtra(Intent.EXTRA_TEXT, "这是内容"); // 邮件内容
        // resolveActivity returns null when no app handles mailto, so a warning toast is shown in
        // place of a failing startActivity.
        if (intent.resolveActivity(pm) != null) { // 确保有邮件应用存在
            startActivity(intent);
        } else {
            ToastUtil.getInstance().showWarning(context, "未安装邮箱应用");
        }
    }

    public void btnCheckUpdate(View v) {
        // Clears the shared flag before checking, so later setViewStatus calls keep the badge
        // hidden.
        MemberMessageManager.getInstance().sethasUpdate(false);
        manager.checkUpdate();
        badgeTargetView.hiddenBadge();
    }
}
