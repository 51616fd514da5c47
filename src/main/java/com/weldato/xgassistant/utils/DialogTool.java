/*
 * Builds the app's dialogs on three private helpers: a message with cancel and confirm, an input
 * box with cancel and confirm, and a notice with a single dismiss button. Each public method only
 * chooses strings, and for input dialogs the keyboard type, then calls one helper. Confirm and
 * input dialogs report to the IAlertDialogOperation only when the positive button is pressed.
 * Cancel, or dismissing the dialog any other way, calls nothing. Notice dialogs take no callback
 * at all. No dialog is kept, so each call builds and shows a new one on the given context.
 */
package com.weldato.xgassistant.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;

/**
 * 应用里的各种对话框。需要确认的操作点“确定”后交给 IAlertDialogOperation，输入框的内容作为参数
 * （没有输入框时为空串）。
 */
public class DialogTool {

    /**
     * 删除产品的确认
     */
    public static void createDeleteDialog(Context context, IAlertDialogOperation operation) {
        createConfirmDialog(context, R.string.base_dialog_delete, operation);
    }

    /**
     * 退出产品的确认
     */
    public static void createExitDialog(Context context, IAlertDialogOperation operation) {
        createConfirmDialog(context, R.string.base_dialog_exit, operation);
    }

    /**
     * 输入最新余额
     */
    public static void createBalanceDialog(Context context, IAlertDialogOperation operation) {
        // Number with the decimal flag lets the keyboard accept digits and a decimal point, as a
        // balance needs.
        createInputDialog(context, R.string.base_dialog_balance_title, R.string.base_dialog_balance_hint,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, operation);
    }

    /**
     * 账户管理里修改昵称
     */
    public static void createModifyUserNameDialog(Context context, IAlertDialogOperation operation) {
        createInputDialog(context, R.string.base_dialog_username_title, R.string.base_dialog_username_hint,
                InputType.TYPE_CLASS_TEXT, operation);
    }

    /**
     * 注册后回到首页时请用户起个昵称
     */
    public static void createModifyUserNameHomeDialog(Context context, IAlertDialogOperation operation) {
        createInputDialog(context, R.string.base_dialog_username_home_title, R.string.base_dialog_username_hint,
                InputType.TYPE_CLASS_TEXT, operation);
    }

    /**
     * 输入自定义产品的名称
     */
    public static void createUserDefineDialog(Context context, IAlertDialogOperation operation) {
        createInputDialog(context, R.string.base_dialog_define_title, R.string.base_dialog_define_hint,
                InputType.TYPE_CLASS_TEXT, operation);
    }

    /**
     * 按所给条件生成不了组合
     */
    public static void createMakeGroupDialog(Context context) {
        // The message is resolved here because the notice helper takes a string, not a resource
        // id.
        createNoticeDialog(context, R.string.base_dialog_notice_title, context.getString(R.string.base_dialog_make_group));
    }

    /**
     * 记账的注意事项
     */
    public static void createNewProductNoticeDialog(Context context) {
        createNoticeDialog(context, R.string.base_dialog_notice_title, context.getString(R.string.base_dialog_new_product_notice));
    }

    /**
     * 设备和应用的信息
     */
    public static void createDeviceInfoDialog(Context context) {
        // The five values fill the format string's placeholders in this order, so changing the
        // order changes what appears where.
        createNoticeDialog(context, R.string.base_dialog_device_title, context.getString(R.string.base_dialog_device_info,
                Build.MODEL, Build.VERSION.RELEASE, XGUtils.getVersionName(context), XGUtils.getVersionCode(context),
                XGUtils.getDeviceId(context)));
    }

    /**
     * A null listener on cancel just lets the dialog close.
     */
    private static void createConfirmDialog(Context context, int message, final IAlertDialogOperation operation) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.base_cancel, null)
                .setPositiveButton(R.string.base_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm dialogs have no input, so the callback always gets an empty
                        // string.
                        operation.setPositiveButton("");
                    }
                })
                .show();
    }

    private static void createInputDialog(Context context, int title, int hint, int inputType,
                                          final IAlertDialogOperation operation) {
        // The layout is inflated without a parent, and the dialog becomes its container through
        // setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        final EditText edtInput = (EditText) view.findViewById(R.id.edtDialogInput);
        edtInput.setHint(hint);
        // The keyboard type comes from the caller, for example a number pad for the balance.
        edtInput.setInputType(inputType);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setNegativeButton(R.string.base_cancel, null)
                .setPositiveButton(R.string.base_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed before it is passed on; empty or all-space input
                        // still reaches the callback as "".
                        operation.setPositiveButton(edtInput.getText().toString().trim());
                    }
                })
                .show();
    }

    /**
     * Notices have only the acknowledge button and report nothing back.
     */
    private static void createNoticeDialog(Context context, int title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.base_known, null)
                .show();
    }
}
