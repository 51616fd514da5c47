/*
 * Turns a server result code or a failure code into a toast for the user.
 */
package com.weldato.xgassistant.common.type;

import android.content.Context;

import com.weldato.xgassistant.utils.ToastUtil;

/**
 * 服务器返回结果的提示
 */
public class ResponseMessageType {
    public static final String SUCCESS = "SUCCESS";

    /**
     * retCode 为 SUCCESS 时返回 true；否则把服务器的提示信息显示出来，返回 false
     */
    public static boolean showMessage(Context context, String retCode, String message) {
        // Comparing on the constant means a null retCode counts as a failure and shows the
        // message.
        if (SUCCESS.equals(retCode)) {
            return true;
        }
        ToastUtil.getInstance().showError(context, message);
        return false;
    }

    /**
     * 请求失败的提示：100 网络不通，403 登录过期，500 服务器出错
     */
    public static void showError(Context context, int errorCode) {
        // Any other code shows nothing.
        switch (errorCode) {
            case 100:
                ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                break;
            case 403:
                ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                break;
            case 500:
                ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                break;
            default:
                break;
        }
    }
}
