/* Stand-in for ShareSDK's QZoneWebShareAdapter (the look of the QZone web share page); the stand-in never shows that page. */
package cn.sharesdk.tencent.qzone;

import android.app.Activity;
import android.widget.TextView;

public class QZoneWebShareAdapter {

    private Activity activity;
    private TitleLayout titleLayout;

    public void onCreate() {
    }

    /**
     * Always null here, unlike ShareSDK.
     */
    public Activity getActivity() {
        return activity;
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    /** The page's title bar. */
    public static class TitleLayout {
        private TextView tvTitle;

        public TextView getTvTitle() {
            return tvTitle;
        }
    }
}
