/* Stand-in for the Nuwa hot-patch library: no patch is ever loaded. */
package cn.jiajixin.nuwa;

import android.content.Context;

public class Nuwa {

    public static void init(Context context) {
    }

    public static void loadPatch(Context context, String dexPath) {
    }
}
