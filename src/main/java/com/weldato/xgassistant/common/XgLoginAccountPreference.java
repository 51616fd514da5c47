/*
 * Persists the logged-in member's account data in one private SharedPreferences file, the login
 * type in a second, and a "login" marker in ACache. Saving merges: blank fields leave earlier
 * values in place, and only clear empties both files and removes the marker. The XGAccountDto
 * methods read the stored account, change it and write it back through the same save path. The
 * static context must be set by a constructor call, as in BaseApplication.initPrefs, before any
 * method runs.
 */
package com.weldato.xgassistant.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weldato.xgassistant.dto.baseentity.XGAccountDto;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.utils.ACache;

import java.util.HashSet;
import java.util.Set;

/**
 * Desc 保存账户信息（便于取用）
 */
public class XgLoginAccountPreference {

    private static final String CurrLoginAccountFileName = "CURRENT_LOGIN_ACCOUNT_INFO";

    private static final String LoginType = "LoginType";

    private static Context mContext = null;


    public XgLoginAccountPreference(Context context) {
        this.mContext = context;

    }

    public synchronized static XgLoginAccountPreference getInstance() {
        return msXgLoginAccountPreference;
    }


    /**
     * Built at class load with a null context; later constructor calls set the shared static
     * context it uses.
     */
    private static XgLoginAccountPreference msXgLoginAccountPreference=new XgLoginAccountPreference(mContext);

    /**
     * 保存当前登陆的账号的相关信息
     *
     * @param memberLoginInfoDto
     */
    public void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfoDto) {
        SharedPreferences pref = mContext.getSharedPreferences(
                CurrLoginAccountFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Null or empty strings and a memberId of 0 are skipped, so they cannot blank a stored
        // value. For example, saving with mobile "" keeps the mobile saved earlier.
        if (memberLoginInfoDto.getUserName() != null
                && !memberLoginInfoDto.getUserName().equals("")) {
            editor.putString("userName",
                    memberLoginInfoDto.getUserName());
        }
        if (memberLoginInfoDto.getAccessKey() != null
                && !memberLoginInfoDto.getAccessKey().equals("")) {
            editor.putString("accessKey",
                    memberLoginInfoDto.getAccessKey());
        }
        if (memberLoginInfoDto.getMemberId() != 0) {
            editor.putInt("memberId", memberLoginInfoDto.getMemberId());
        }
        if (memberLoginInfoDto.getSecurityKey() != null
                && !memberLoginInfoDto.getSecurityKey().equals("")) {
            editor.putString("securityKey", memberLoginInfoDto.getSecurityKey());
        }
        if (memberLoginInfoDto.getMobile() != null
                && !memberLoginInfoDto.getMobile().equals("")) {
            editor.putString("mobile", memberLoginInfoDto.getMobile());
        }
        // The ACache marker is written on every save, after the preferences edit is applied.
        editor.apply();
        // 旧版资产页以 ACache 中的 "login" 判断是否已登录
        ACache.get(mContext).put("login", new LoginCache());
    }





    /**
     * 旧版：以 XGAccountDto 保存当前账号的会员号和用户名
     */
    public void saveCurrLoginAccount(XGAccountDto account) {
        // Read-modify-write keeps the other stored fields. A memberId of 0 or an empty name from
        // the account leaves the old value, because the save method skips those.
        MemberLoginInfoDto memberLoginInfoDto = getCurrLoginAccount();
        memberLoginInfoDto.setMemberId(account.getMemberId());
        memberLoginInfoDto.setUserName(account.getUserName());
        saveCurrLoginAccount(memberLoginInfoDto);
    }

    /**
     * 旧版：记下登录过的账号
     */
    public void saveAccount(String account) {
        SharedPreferences pref = mContext.getSharedPreferences(CurrLoginAccountFileName, Context.MODE_PRIVATE);
        // The set from getStringSet must not be modified, so it is copied before adding; an
        // account already present is not added twice.
        Set<String> accounts = new HashSet<String>(pref.getStringSet("accounts", new HashSet<String>()));
        accounts.add(account);
        pref.edit().putStringSet("accounts", accounts).apply();
    }

    /**
     * 旧版：当前账号作为 XGAccountDto（会员号即登录用的手机号）
     */
    public XGAccountDto getCurrLoginXGAccount() {
        MemberLoginInfoDto account = getCurrLoginAccount();
        return new XGAccountDto(account.getMemberId(), account.getMobile(), account.getUserName());
    }

    public String getCurrentLoginUserName() {
        return getCurrLoginAccount().getUserName();
    }

    public void saveLoginType(String loginType) {

        SharedPreferences pref = mContext.getSharedPreferences(
                LoginType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A null or empty type is not written, so the previous type stays.
        if (loginType != null && !TextUtils.isEmpty(loginType)) {
            editor.putString("loginType",
                    loginType);
        }

        editor.apply();
    }

    /***
     * 取出当前登陆的账号的相关信息
     */
    public MemberLoginInfoDto getCurrLoginAccount() throws ClassCastException {

        SharedPreferences pref = mContext
                .getSharedPreferences(CurrLoginAccountFileName, Context.MODE_PRIVATE);

        // Never returns null: with nothing saved the DTO holds empty strings and memberId 0. A key
        // saved with another type throws ClassCastException.
        MemberLoginInfoDto memberLoginInfoDto = new MemberLoginInfoDto();
        memberLoginInfoDto.setUserName(pref.getString("userName",
                ""));
        memberLoginInfoDto.setMemberId(pref.getInt("memberId", 0));
        memberLoginInfoDto.setAccessKey(pref.getString("accessKey",
                ""));
        memberLoginInfoDto.setSecurityKey(pref.getString(
                "securityKey", ""));

        memberLoginInfoDto.setMobile(pref.getString("mobile", ""));
        return memberLoginInfoDto;
    }


    public String getLoginType() {

        SharedPreferences pref = mContext
                .getSharedPreferences(LoginType, Context.MODE_PRIVATE);

        // Empty string when no type has been saved, or after clear.
        return pref.getString("loginType",
                "");
    }

    public void clear() {
        SharedPreferences pref = mContext.getSharedPreferences(
                CurrLoginAccountFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();

        SharedPreferences pref_loginType = mContext.getSharedPreferences(
                LoginType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_loginType = pref_loginType.edit();
        editor_loginType.clear();
        editor_loginType.apply();
        // Both files are emptied and the marker removed, so the next getCurrLoginAccount returns
        // the all-default DTO.
        ACache.get(mContext).remove("login");
    }


}
