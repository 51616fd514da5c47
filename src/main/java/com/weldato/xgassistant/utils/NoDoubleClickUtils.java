/*
 * Rate-limits clicks across the whole app using one shared timestamp. A call that comes within 500
 * ms of the previous call counts as a double click.
 */
package com.weldato.xgassistant.utils;

/**
 * 避免多次点击的工具类
 */
public class NoDoubleClickUtils {
    private static long lastClickTime;
    private static final int SPACE_TIME = 500;

    public static void initLastClickTime() {
        lastClickTime = 0L;
    }

    /**
     * Every call moves the timestamp, including a rejected one, so taps 400 ms apart give false at
     * 0 ms, then true at 400 ms and true at 800 ms. A gap of exactly 500 ms also counts as a
     * double click, because the test is a strict greater-than.
     */
    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick2 = false;
        } else {
            isClick2 = true;
        }
        lastClickTime = currentTime;
        return isClick2;
    }
}
