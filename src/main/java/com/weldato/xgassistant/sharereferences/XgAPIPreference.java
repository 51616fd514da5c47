/*
 * Stores server address details from a DynamicIPDto in a private preferences file and rebuilds a
 * base URL from them. saveCurrentIp clears the file before writing, and getCurrentIp and isIp read
 * the same file.
 */
package com.weldato.xgassistant.sharereferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldato.xgassistant.dto.response.DynamicIPDto;

public class XgAPIPreference{
	private static final String CurrIP = "CURRENT_IP";
	/**
	 * Built during class initialization with whatever the static context holds then; the
	 * constructor overwrites the static mContext that every instance reads.
	 */
	private static XgAPIPreference xgAPIPreference = new XgAPIPreference(XgAPIPreference.mContext);
	private static Context mContext;
	
	public XgAPIPreference(Context context){
		this.mContext = context;
	}
	
	public static synchronized XgAPIPreference getInstance(){
		return xgAPIPreference;
	}
	
	public void saveCurrentIp(DynamicIPDto dynamicIPDto){
		// Clearing first drops any other keys left in the file before the five values are written.
		clear();
		SharedPreferences ips = mContext.getSharedPreferences(CurrIP, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ips.edit();
		editor.putString("serverip",dynamicIPDto.getServerip());
		editor.putString("serverdomain",dynamicIPDto.getServerdomain());
        editor.putString("serverport",dynamicIPDto.getServerport());
        editor.putString("androidbuildcode",dynamicIPDto.getAndroidbuildcode());
        editor.putString("androidupdateurl",dynamicIPDto.getAndroidupdateurl());
        editor.apply();
	}
	
	public  String getCurrentIp(){
		SharedPreferences ips = mContext.getSharedPreferences(CurrIP, Context.MODE_PRIVATE);
        return "http://"+ips.getString("serverip", "")+":"+ips.getString("serverport","")+"/" ;
	}
	
	/**
	 * True only when a non-empty serverip has been stored.
	 */
	public boolean isIp(){
		SharedPreferences ips = mContext.getSharedPreferences(CurrIP, Context.MODE_PRIVATE);
         return !"".equals(ips.getString("serverip", ""));
	}
	
	public void clear() {
		SharedPreferences preferences = mContext.getSharedPreferences(CurrIP, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.apply();
	}
}
