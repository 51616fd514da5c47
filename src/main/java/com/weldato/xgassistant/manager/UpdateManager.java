/*
 * Checks for a newer app version by fetching the server config, storing it, and comparing its last
 * version number with this app's version code. check is the shared path: checkForceUpdate and
 * checkUpdate differ only in the force flag. That flag makes the dialog non-cancellable with a
 * single update button and silences the no-update and failure messages. The update button starts
 * an ACTION_VIEW intent on the config's Android update URL.
 */
package com.weldato.xgassistant.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.common.XgConfigPreference;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.response.ConfigDto;
import com.weldato.xgassistant.utils.ToastUtil;

/**
 * 版本更新：向服务器取配置（QueryDynamicIP），保存下来，配置里的最新版本号（lastVersion）大于本应用的
 * 版本号时提示更新，更新时打开配置里的下载地址。
 */
public class UpdateManager {
    private final Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 上次取到的配置里是否有新版本
     */
    public boolean isUpdate() {
        // Reads the stored config, not the network, so it reflects the last saveConfigData; for
        // example, lastVersion 12 against version code 11 gives true, and equal numbers give
        // false.
        return XgConfigPreference.getInstance().getConfigData().getLastVersion() > XGUtils.getVersionCode(mContext);
    }

    /**
     * 启动时检查：有新版本就必须更新（对话框不能取消），没有则不提示
     */
    public void checkForceUpdate() {
        check(true);
    }

    /**
     * 用户点“检查更新”：有新版本时可选择更新或以后再说，没有则告诉用户已是最新版本
     */
    public void checkUpdate() {
        check(false);
    }

    private void check(final boolean force) {
        BaseApplication.getInstance().getAppAction().QueryDynamicIP(true, new ActionCallbackListener<ConfigDto>() {
            @Override
            public void onSuccess(ConfigDto config) throws Exception {
                // Saving first matters because isUpdate reads the stored copy rather than the
                // config passed in.
                XgConfigPreference.getInstance().saveConfigData(config);
                if (isUpdate()) {
                    showUpdateDialog(config, force);
                } else if (!force) {
                    ToastUtil.getInstance().showSuccess(mContext, mContext.getString(R.string.base_update_none));
                }
            }

            @Override
            public void onFailure(int errorEvent) {
                // A forced check at start-up fails silently, so the app keeps running without an
                // error message.
                if (!force) {
                    ResponseMessageType.showError(mContext, errorEvent);
                }
            }
        });
    }

    private void showUpdateDialog(final ConfigDto config, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.base_update_title, config.getLastAndroidDisplayVersion()))
                .setMessage(R.string.base_update_message)
                .setCancelable(!force)
                .setPositiveButton(R.string.base_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getAndroidupdateurl())));
                    }
                });
        if (!force) {
            // Only the optional dialog gets a later button, which just dismisses it because its
            // listener is null.
            builder.setNegativeButton(R.string.base_update_later, null);
        }
        builder.show();
    }
}
