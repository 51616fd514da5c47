/*
 * Stores the current account's gesture string in its own private SharedPreferences file and
 * reports whether one is set. The context is static and must be set by a constructor call before
 * any method runs.
 */
package com.weldato.xgassistant.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Desc 保存手势密码（便于取用）
 */
public class XgGesturePreference {

    private static final String CurrLoginAccountGesture = "CURRENT_LOGIN_ACCOUNT_GESTURE";

    private static Context mContext =null;


    public XgGesturePreference(Context context) {
        this.mContext = context;

    }


    public synchronized static XgGesturePreference getInstance() {
        return xgGesturePreference;
    }


    /**
     * Created at class load with a null context, which the later constructor call replaces for all
     * instances.
     */
    private static XgGesturePreference xgGesturePreference=new XgGesturePreference(mContext);

    /**
     * 保存当前手势（用于避免每次都要输入的情况）
     * @param strGesture
     *         手势密码原始字符串
     * */
   public void saveCurrLoginGesture(String strGesture){
       // Clearing first keeps exactly one entry in the file.
       clear();
       SharedPreferences pref = mContext
               .getSharedPreferences(CurrLoginAccountGesture, Context.MODE_PRIVATE);
       SharedPreferences.Editor editor = pref.edit();
       editor.putString("current_login_gesture", strGesture);
       editor.apply();
   }

    /** 取出当前手势密码 */
    public String getCurrLoginGesture(){
        SharedPreferences pref = mContext
                .getSharedPreferences(CurrLoginAccountGesture, Context.MODE_PRIVATE);
        return pref.getString("current_login_gesture", "");
    }

    /** 判断当前手势密码 */
    public boolean isGesture(){
        // Reads through the shared instance. An empty stored string, which is also the default
        // when nothing is saved, counts as no gesture.
        if(xgGesturePreference.getCurrLoginGesture()!=null&&(!xgGesturePreference.getCurrLoginGesture().equals(""))){
            return true;
        }
        return false;
    }

    /**  清除当前手势密码  */
    public void clear() {
        SharedPreferences pref = mContext.getSharedPreferences(
                CurrLoginAccountGesture, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }
}
