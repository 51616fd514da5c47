/*
 * Shows a short toast in the middle of the screen with an icon and a message from a custom layout.
 * Each public method picks one icon and passes it to show, which builds a new Toast every time.
 * The shared instance holds no state, so calls from any screen behave the same.
 */
package com.weldato.xgassistant.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldato.xgassistant.R;

/**
 * 带图标的提示：成功、失败、警告、收藏、登录成功、登录失败各用自己的图标
 */
public class ToastUtil {
    private static final ToastUtil instance = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return instance;
    }

    public void showSuccess(Context context, String message) {
        show(context, message, R.drawable.base_toast_success);
    }

    public void showError(Context context, String message) {
        show(context, message, R.drawable.base_toast_error);
    }

    public void showWarning(Context context, String message) {
        show(context, message, R.drawable.base_toast_warning);
    }

    public void showFavorite(Context context, String message) {
        show(context, message, R.drawable.base_toast_favorite);
    }

    public void showLoginSuccess(Context context, String message) {
        show(context, message, R.drawable.base_toast_login);
    }

    public void showLoginFail(Context context, String message) {
        show(context, message, R.drawable.base_toast_login_fail);
    }

    private void show(Context context, String message, int icon) {
        // Inflated without a parent because the Toast becomes the view's container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        ((ImageView) view.findViewById(R.id.ivToastIcon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tvToastMessage)).setText(message);
        // The toast is created with the application context, so it does not depend on the caller's
        // activity.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centres the toast with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
