/* Stand-in for ShareSDK's OnekeyShare share sheet: nothing is shared, showing it reports the share cancelled. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {

    private String platform;
    private String title;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private boolean silent;

    /**
     * Ignored here, unlike OnekeyShare, where authorisation then avoids the platform's app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** With no callback set, the sheet tells the user itself how the share ended: cancelled. */
    public void show(Context context) {
        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
