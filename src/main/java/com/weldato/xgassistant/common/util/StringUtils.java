package com.weldato.xgassistant.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text helpers for amounts and request parameters.
 */
public class StringUtils {

    /** An amount formatted as currency, without its currency sign and grouping commas. */
    public static String getStringAfterReplace(String str) {
        // Keeps only digits, dots and minus signs, e.g. "¥1,234.50" gives "1234.50".
        return str.replaceAll("[^0-9.\\-]", "");
    }

    /** A text encoded for a URL query in UTF-8. */
    public static String StringToUFT8(String str) {
        try {
            // Spaces become "+", not "%20".
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
