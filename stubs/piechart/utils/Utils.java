// Stands in for piechart's Utils (an MPAndroidChart 2.x pie chart, repackaged): the context it reads dimensions from.
package piechart.utils;

import android.content.Context;

public class Utils {
    public static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static float getDimenFromID(int id) {
        return mContext.getResources().getDimension(id);
    }
}
