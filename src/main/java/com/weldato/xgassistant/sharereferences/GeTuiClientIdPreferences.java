/*
 * Stores and reads one client id string in a private SharedPreferences file, under a single key.
 * Each call reopens the file through the stored Context, so a value saved by one instance is
 * visible to every other instance.
 */
package com.weldato.xgassistant.sharereferences;

import android.content.Context;
import android.content.SharedPreferences;

public class GeTuiClientIdPreferences {
    private Context mContext;
    private static final String FileName = "GETUI_CLIENTID_INFO";

    public GeTuiClientIdPreferences(Context context){
        mContext = context;
    }

    public void saveCliendId(String clientId) {
        SharedPreferences preferences = mContext.getSharedPreferences(FileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("clientId", clientId);
        // commit() writes synchronously, so the id is on disk before the method returns.
        editor.commit();
    }

    public String getClientId() throws ClassCastException {
        SharedPreferences preferences = mContext.getSharedPreferences(FileName, Context.MODE_PRIVATE);
        // Until saveCliendId has run, this returns the fixed fallback string instead of null.
        return preferences.getString("clientId", "123456789");
    }
}
