/* Stand-in for the ShareSDK share and social sign-in library: sharing is not rebuilt. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    /** A platform by its NAME; its shares report themselves cancelled. */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** A platform by its NAME for signing in with it; the sign-in reports itself cancelled. */
    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
