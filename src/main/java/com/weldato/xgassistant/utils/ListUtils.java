/*
 * Null-tolerant emptiness check for lists.
 */
package com.weldato.xgassistant.utils;

import java.util.List;

public class ListUtils {

    /**
     * 列表为 null 或没有元素
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
