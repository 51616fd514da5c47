// Stands in for the JPush push SDK (cn.jpush.android.api.JPushInterface): push is not rebuilt, nothing is registered or received.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The push service's entry points as the app calls them. No push arrives, so no intent ever
 * carries EXTRA_EXTRA; setting an alias is refused with a non-zero code.
 */
public class JPushInterface {

    /** Key of a notification's custom JSON in the intent that opens a screen from a push. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Code given to a TagAliasCallback: the alias was not set, push is not available. */
    public static final int NOT_AVAILABLE = 1;

    /**
     * Does nothing here; JPush's own init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugEnabled) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(NOT_AVAILABLE, alias, null);
        }
    }
}
