/*
 * Keeps the server-supplied app configuration in a private SharedPreferences file and rebuilds it
 * on demand. The context is a static field set by the constructor, so every method needs a
 * constructor call with a real context first, as BaseApplication.initPrefs does. getInstance hands
 * back an instance built at class load.
 */
package com.weldato.xgassistant.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldato.xgassistant.model.response.ConfigDto;

/**
 *
 * Desc 保存配置信息（便于取用）
 */
public class XgConfigPreference {

    /**
     * 保存配置信息的文件
     */
    private static final String Config = "CONFIG_DATA";

    /**
     * 初始化APP后调用的上下文对象
     */
    private static Context mContext = null;

    public XgConfigPreference(Context context) {
        this.mContext = context;
    }

    public synchronized static XgConfigPreference getInstance() {
        return xgConfigPreference;
    }

    /**
     * Built while mContext is still null; it works later only because the constructor writes the
     * shared static context.
     */
    private static XgConfigPreference xgConfigPreference=new XgConfigPreference(mContext);

        /**
         * 保存配置数据(可用于刷新)
         *
         * @param configDto
         */
    public void saveConfigData(ConfigDto configDto){
        // Clearing first leaves the file holding only this config; both edits are applied in order
        // to the same file.
        this.clear();
        SharedPreferences pref = mContext.getSharedPreferences(
                Config, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("androidbuildcode",configDto.getAndroidbuildcode());
        editor.putString("androidupdateurl",configDto.getAndroidupdateurl());
        editor.putString("lastAndroidDisplayVersion",configDto.getLastAndroidDisplayVersion());
        editor.putString("androidAutoPatch",configDto.getAndroidAutoPatch());
        editor.putInt("lastVersion",configDto.getLastVersion());
        editor.putString("serverip",configDto.getServerip());
        editor.putString("serverport",configDto.getServerport());

        editor.apply();
    }



    public ConfigDto getConfigData() throws ClassCastException {

        SharedPreferences pref = mContext
                .getSharedPreferences(Config, Context.MODE_PRIVATE);


        // Missing keys read as empty strings and 0. The server address and port are not put into
        // the DTO; getCurrentIp reads them instead.
        ConfigDto configDto=new ConfigDto();
        configDto.setAndroidbuildcode(pref.getString("androidbuildcode", ""));
        configDto.setAndroidupdateurl(pref.getString("androidupdateurl", ""));
        configDto.setLastAndroidDisplayVersion(pref.getString("lastAndroidDisplayVersion", ""));
        configDto.setLastVersion(pref.getInt("lastVersion", 0));
        configDto.setAndroidAutoPatch(pref.getString("androidAutoPatch",""));
        return configDto;
    }


    public String getCurrentIp(){
        SharedPreferences ips = mContext.getSharedPreferences(Config, Context.MODE_PRIVATE);
        return "http://"+ips.getString("serverip", "")+":"+ips.getString("serverport","")+"/" ;
    }

    /** Whether the configuration has given a server address (getCurrentIp is empty-hosted without one). */
    public boolean isIp(){
        return !mContext.getSharedPreferences(Config, Context.MODE_PRIVATE).getString("serverip", "").equals("");
    }

    public void clear() {
        SharedPreferences pref = mContext.getSharedPreferences(Config,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }


}
