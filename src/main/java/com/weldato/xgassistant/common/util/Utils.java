package com.weldato.xgassistant.common.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.weldato.xgassistant.common.Constants;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * General helpers: request bodies from DTOs, URL parts, input checks and short display texts.
 */
public class Utils {

    /** Clears an input's hint while it has the focus and gives it back when the focus leaves. */
    public static View.OnFocusChangeListener onFocusAutoClearHintListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only for EditText inputs; any other view fails this cast.
            EditText editText = (EditText) v;
            if (hasFocus) {
                // The hint is kept in the view's tag, so that input's tag must not be used for
                // anything else.
                editText.setTag(editText.getHint());
                editText.setHint("");
            } else if (editText.getTag() instanceof CharSequence) {
                editText.setHint((CharSequence) editText.getTag());
            }
        }
    };

    /** The fields of a request DTO by name, nested DTOs and lists converted too; null fields are left out. */
    public static Map<Object, Object> ConvertObjToMap(Object obj) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        // The subclass is visited first, so its field wins over a superclass field of the same
        // name. A null obj throws.
        for (Class<?> c = obj.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Synthetic fields, such as an inner class's link to its outer object, are
                // skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = convertValue(field.get(obj));
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    private static Object convertValue(Object value) {
        // Collections become lists with each element converted. Null elements stay null in the
        // list.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<Object>();
            for (Object item : (Collection<?>) value) {
                list.add(convertValue(item));
            }
            return list;
        }
        if (value == null || value instanceof Number || value instanceof String || value instanceof Boolean
                || value instanceof Enum || value.getClass().getName().startsWith("java.")) {
            return value;
        }
        return ConvertObjToMap(value);
    }

    /** The query values of a URL by name; an empty map when it has no query. */
    public static HashMap<String, String> URLRequest(String url) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Only the first '?' starts the query.
        int start = url.indexOf('?');
        if (start < 0) {
            return map;
        }
        // Values are not URL-decoded. Pairs without a name or '=' are dropped, and a repeated name
        // keeps its last value, e.g. "a?x=1&y=&=2&z" gives {x=1, y=}.
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /** A URL without its query. */
    public static String UrlPage(String url) {
        int start = url.indexOf('?');
        return start < 0 ? url : url.substring(0, start);
    }

    /** The file name at the end of a URL. */
    public static String getImgName(String url) {
        // With no '/', the whole URL is returned. A query stays in the name, e.g. ".../b.png?x=1"
        // gives "b.png?x=1".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Deletes the files downloaded before into the download folder. */
    public static void deleteAllFile() {
        // listFiles returns null when the folder is missing. Non-empty subfolders are not deleted,
        // and failed deletes are ignored.
        File[] files = new File(Constants.ALBUM_PATH).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** A term of months and days, such as "3个月10天". */
    public static String getMMDDStr(int month, int day) {
        String str = "";
        if (month > 0) {
            str += month + "个月";
        }
        // Days show when positive or when there are no months, e.g. (3,0) gives "3个月" and (0,0)
        // gives "0天".
        if (day > 0 || month == 0) {
            str += day + "天";
        }
        return str;
    }

    /** The interest management fee (a fraction) as a percent, "无" when there is none. */
    public static String interestManagementFeeDispose(double fee) {
        // This is an exact comparison with 0.
        return fee == 0 ? "无" : NumberUtil.convertToTwoDigitsPersentStr(fee);
    }

    /** The interest management fee as the share of the interest that it takes, "无" when there is none. */
    public static String interestManagementFeeDispose_1(double fee) {
        return fee == 0 ? "无" : "利息的" + NumberUtil.convertToTwoDigitsPersentStr(fee);
    }

    /** A series' transfer fee text, "无" when it names none. */
    public static String transferFeeDispose(String fee) {
        return TextUtils.isEmpty(fee) ? "无" : fee;
    }

    /** A series' early payment for VIP members, "无" when it names none. */
    public static String vipPaymentPrivilegeDispose(String vipPaymentTime) {
        return TextUtils.isEmpty(vipPaymentTime) ? "无" : vipPaymentTime;
    }

    /** Whether a text is a non-negative decimal number. */
    public static boolean isCorrectNumber(String str) {
        // There is no sign, exponent or bare dot, e.g. "12" and "0.5" pass but ".5", "5." and "-1"
        // fail.
        return Pattern.matches("\\d+(\\.\\d+)?", str);
    }

    /** Whether a text is an 11-digit mainland mobile number, plain or typed as "139 1234 5678". */
    public static boolean isMobile(String str) {
        // Allows at most one space in each gap of a 3-4-4 grouping, e.g. "139-1234-5678" fails.
        return Pattern.matches("1[3-9]\\d ?\\d{4} ?\\d{4}", str);
    }

    /** The text cut to at most length characters, "..." marking a cut. */
    public static String toShortString(String str, int length) {
        if (str == null || str.length() <= length) {
            return str;
        }
        // The result can be length + 3 characters. A negative length throws for any non-null text.
        return str.substring(0, length) + "...";
    }
}
