/*
 * Persists the logged-in member's name, keys and id in one private preferences file and the login
 * type in a second. Saving the account merges: only non-empty strings and a non-zero id are
 * written, so skipped fields keep what was stored before. Reads fill unset fields with empty
 * strings and 0, and clear wipes both files.
 */
package com.weldato.xgassistant.sharereferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weldato.xgassistant.dto.response.MemberLoginInfoDto;

public class XgLoginAccountPreference {
	private static final String CurrLoginAccountFileName = "CURRENT_LOGIN_ACCOUNT_INFO";
	private static final String LoginType = "LoginType";
	private static Context mContext;
	/**
	 * Built at class initialization from the static context as it is then; the constructor
	 * replaces the static context shared by all instances.
	 */
	private static XgLoginAccountPreference msXgLoginAccountPreference = new XgLoginAccountPreference(mContext);

	public XgLoginAccountPreference(Context context){
		XgLoginAccountPreference.mContext = context;
	}
	
	public static synchronized XgLoginAccountPreference getInstance(){
		return msXgLoginAccountPreference;
	}

	/**
	 * There is no clear here, so a login info with an empty accessKey leaves the earlier stored
	 * accessKey in place.
	 */
	public void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfo){
		SharedPreferences preferences = mContext.getSharedPreferences(CurrLoginAccountFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		if (memberLoginInfo.getUserName() != null && !memberLoginInfo.getUserName().equals("")){
			editor.putString("userName",memberLoginInfo.getUserName());
		}

		if (memberLoginInfo.getAccessKey() != null && !memberLoginInfo.getAccessKey().equals("")){
			editor.putString("accessKey",memberLoginInfo.getAccessKey());
		}

		// An id of 0 counts as absent and is never written.
		if (memberLoginInfo.getMemberId() != 0){
			editor.putInt("memberId",memberLoginInfo.getMemberId());
		}

		if (memberLoginInfo.getSecurityKey() != null && !memberLoginInfo.getSecurityKey().equals("")){
			editor.putString("securityKey",memberLoginInfo.getSecurityKey());
		}

		editor.apply();
	}

	public void saveLoginType(String loginType){
		SharedPreferences preferences = mContext.getSharedPreferences(LoginType, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		// TextUtils.isEmpty also covers null; a null or empty type leaves the stored one
		// unchanged.
		if (loginType != null && !TextUtils.isEmpty(loginType)){
			editor.putString("loginType",loginType);
		}

		editor.apply();
	}
	
	/**
	 * getInt throws ClassCastException when the memberId key holds a non-int value; missing keys
	 * come back as empty strings or 0.
	 */
	public MemberLoginInfoDto getCurrLoginAccount() throws ClassCastException{
        SharedPreferences preferences = mContext.getSharedPreferences(CurrLoginAccountFileName, Context.MODE_PRIVATE);
        MemberLoginInfoDto memberLoginInfo = new MemberLoginInfoDto();
		memberLoginInfo.setUserName(preferences.getString("userName",""));
		memberLoginInfo.setMemberId(preferences.getInt("memberId",0));

		memberLoginInfo.setAccessKey(preferences.getString("accessKey", ""));
		memberLoginInfo.setSecurityKey(preferences.getString("securityKey",""));

        return memberLoginInfo;
	}

	public String getLoginType(){
		SharedPreferences preferences = mContext.getSharedPreferences(LoginType, Context.MODE_PRIVATE);
		return preferences.getString("loginType","");
	}

	/**
	 * Both the account file and the login type file are wiped.
	 */
	public void clear() {
		SharedPreferences preferences = mContext.getSharedPreferences(CurrLoginAccountFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.apply();

		SharedPreferences loginTypePreferences = mContext.getSharedPreferences(LoginType, Context.MODE_PRIVATE);
		SharedPreferences.Editor loginTypeEditor = loginTypePreferences.edit();
		loginTypeEditor.clear();
		loginTypeEditor.apply();
	}
}
