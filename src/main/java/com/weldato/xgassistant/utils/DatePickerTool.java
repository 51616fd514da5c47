/*
 * Shows a date-picker dialog that starts from the yyyy-MM-dd date in a TextView, or today when
 * that text does not parse. Confirm writes the picked date back to the TextView and hands the same
 * text to the IDatePickerOperation, but leaves the dialog open. Cancel restores the text the
 * TextView had when the dialog opened, then closes the dialog. The last dialog shown is kept in a
 * field so dismiss can close it later.
 */
package com.weldato.xgassistant.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.interfacecallback.IDatePickerOperation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期的对话框：从 TextView 里的日期（yyyy-MM-dd）开始选，点确定时把选中的日期写回 TextView
 * 并交给 IDatePickerOperation；对话框由调用方检查后 dismiss()，点取消时 TextView 回到打开时的日期。
 */
public class DatePickerTool {
    /**
     * Replaced on each dateTimePicKDialog call, so dismiss only reaches the most recent dialog.
     */
    private Dialog dialog;

    public void dateTimePicKDialog(Context context, Activity activity, final TextView textView, String title,
                                   final IDatePickerOperation operation) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final Calendar calendar = Calendar.getInstance();
        // Captured before any change so cancel can put back exactly what was shown.
        final String opened = textView.getText().toString();
        try {
            calendar.setTime(format.parse(textView.getText().toString()));
        } catch (Exception e) {
            // 没有可用的日期时从今天开始
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_date_picker);
        ((TextView) dialog.findViewById(R.id.tvDateTitle)).setText(title);
        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);
        // Calendar and DatePicker both count months from zero, so the value passes through
        // unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.btnDateCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(opened);
                dismiss();
            }
        });
        dialog.findViewById(R.id.btnDateConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the date fields are set; the time of day stays whatever the calendar held.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                String date = format.format(calendar.getTime());
                textView.setText(date);
                // Confirm does not close the dialog; the caller must call dismiss once the date is
                // accepted.
                operation.setPositiveButton(date);
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
