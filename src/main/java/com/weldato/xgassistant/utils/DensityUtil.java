/*
 * Checks whether external storage is mounted, gives its root path, and shrinks the last character
 * of calculator result text.
 */
package com.weldato.xgassistant.utils;

import android.content.Context;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.weldato.xgassistant.R;

public class DensityUtil {

    /**
     * 外部存储是否可用
     */
    public static boolean getExternalStoreState() {
        // True only for the fully mounted state; read-only or absent storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 计算器结果的金额后面的单位（最后一个字，如“元”）用小一号的字
     */
    public static SpannableString getSpannableStringForCalculator(Context context, SpannableString text) {
        // Without this guard, an empty text would give setSpan a start of -1 and fail.
        if (text.length() > 0) {
            int size = context.getResources().getDimensionPixelSize(R.dimen.base_calculator_unit_size);
            // Only the final character gets the smaller size; for "12.50元" the span covers index 5
            // to 6. The text passed in is changed and returned.
            text.setSpan(new AbsoluteSizeSpan(size), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
