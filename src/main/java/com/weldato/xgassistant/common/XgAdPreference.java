/*
 * Stores one startup ad page as Gson JSON under a single key in a private preferences file.
 * mContext is static, so every instance, including the one that getInstance returns, uses
 * whichever context the last constructor call set.
 */
package com.weldato.xgassistant.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.weldato.xgassistant.model.response.BnfStartupAdPageDto;

/**
 * 保存启动广告页（下次启动时显示）
 */
public class XgAdPreference {

    /**
     * 保存广告页的文件
     */
    private static final String AD = "STARTUP_AD_PAGE";

    private static Context mContext = null;

    public XgAdPreference(Context context) {
        mContext = context;
    }

    /**
     * This runs while mContext is still null. Its methods work only after some constructor call
     * has set the shared context.
     */
    private static XgAdPreference xgAdPreference = new XgAdPreference(mContext);

    public synchronized static XgAdPreference getInstance() {
        return xgAdPreference;
    }

    public void saveStartupAdPage(BnfStartupAdPageDto startupAdPage) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AD, Context.MODE_PRIVATE).edit();
        // Each save replaces the whole stored page.
        editor.putString("startupAdPage", new Gson().toJson(startupAdPage));
        editor.apply();
    }

    /**
     * 没有保存过时返回一个空的广告页
     */
    public BnfStartupAdPageDto getStartupAdPage() {
        // With nothing saved, "{}" parses into a DTO whose fields all keep their default values.
        String json = mContext.getSharedPreferences(AD, Context.MODE_PRIVATE).getString("startupAdPage", "{}");
        return new Gson().fromJson(json, BnfStartupAdPageDto.class);
    }

    public void clear() {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AD, Context.MODE_PRIVATE).edit();
        // This removes every key in the file, not only the ad page.
        editor.clear();
        editor.apply();
    }
}
