/*
 * Keeps one shared list of registered activities and finishes all of them on exit.
 */
package com.weldato.xgassistant.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的界面（由基类登记），退出应用时全部关闭
 */
public class ExitManagerUtil {
    private static final ExitManagerUtil instance = new ExitManagerUtil();
    /**
     * Holds each activity until removeActivity; adding the same one twice keeps two entries.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ExitManagerUtil() {
    }

    public static ExitManagerUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterating a copy lets the list change during finish without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
