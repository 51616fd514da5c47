/*
 * Saves, reads and clears one gesture string in its own private preferences file, through the
 * shared instance returned by getInstance.
 */
package com.weldato.xgassistant.sharereferences;

import android.content.Context;
import android.content.SharedPreferences;

public class XgGesturePreference {
    private static final String CurrLoginAccountGesture = "CURRENT_LOGIN_ACCOUNT_GESTURE";
    private static Context mContext;
    /**
     * Created at class load with the static context as it stands then; any constructor call
     * replaces the static context used by every instance.
     */
    private static XgGesturePreference xgGesturePreference = new XgGesturePreference(mContext);

    public XgGesturePreference(Context context) {
        XgGesturePreference.mContext = context;
    }

    public static synchronized XgGesturePreference getInstance() {
        return xgGesturePreference;
    }

    public void saveCurrLoginGesture(String strGesture) {
        // Clearing first removes any other keys, so the file holds only the new gesture.
        clear();
        SharedPreferences preferences = mContext.getSharedPreferences(CurrLoginAccountGesture, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("current_login_gesture", strGesture);
        editor.apply();
    }

    public String getCurrLoginGesture() {
        SharedPreferences preferences = mContext.getSharedPreferences(CurrLoginAccountGesture, Context.MODE_PRIVATE);
        return preferences.getString("current_login_gesture", "");
    }

    /**
     * Reads through the shared instance rather than this; a missing gesture comes back as an empty
     * string, so nothing saved gives false.
     */
    public boolean isGesture() {
        return xgGesturePreference.getCurrLoginGesture() != null && !xgGesturePreference.getCurrLoginGesture().equals("");
    }


    public void clear() {
        SharedPreferences preferences = mContext.getSharedPreferences(CurrLoginAccountGesture, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
