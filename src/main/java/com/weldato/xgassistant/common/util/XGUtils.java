package com.weldato.xgassistant.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weldato.xgassistant.common.Constants;
import com.weldato.xgassistant.model.response.InvestCreditProductInfoDto;

/**
 * Device and app facts (network, device id, version, meta-data) and input helpers.
 */
public class XGUtils {

    /** Whether a network connection is up. */
    public static boolean checkNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so null counts as offline.
        return info != null && info.isConnected();
    }

    /** Whether the connection that is up is Wi-Fi. */
    public static boolean isWiFiActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the active connection is checked, so a Wi-Fi link that is up but not the default
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The device's Android id, or the special IMEI value when it has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString returns null when the setting is missing, and the fixed
        // fallback from Constants is used instead.
        return id == null ? Constants.SPECIAL_IMEI : id;
    }

    /** A meta-data value of the application in the manifest. */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A present bundle without the name gives the string "null", not null; a missing
            // bundle gives null. Numbers come back as text, so an int 5 gives "5".
            return info.metaData == null ? null : String.valueOf(info.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        // This is the value UpdateManager compares with the server's lastVersion.
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Querying the app's own package should always succeed, so the checked exception
            // becomes an unchecked one and callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /** Shows a password input's text, or hides it again. */
    public static void Hidden(EditText editText) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the switch, so typing keeps appending.
        editText.setSelection(editText.getText().length());
    }

    /** Hides the soft keyboard that the given view's window shows. */
    public static void hideSoftInputFromWindow(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether a record was handed over to fill the form from (true when it is there). */
    public static boolean isObjectEmpty(InvestCreditProductInfoDto dto) {
        return dto != null;
    }
}
