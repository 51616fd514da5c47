/* Stand-in for ShareSDK's Platform: sharing is not rebuilt, so every share reports itself cancelled. */
package cn.sharesdk.framework;

public class Platform {

    /** The action code this stand-in hands to the listener for a share (callers do not read it). */
    private static final int SHARE = 1;
    /** The action code this stand-in hands to the listener for a sign-in (callers do not read it). */
    private static final int SIGN_IN = 2;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignored here; in ShareSDK, true keeps sign-in off the platform's own app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Nothing is sent: the listener, when one is set, hears that the share was cancelled. */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onCancel(this, SHARE);
        }
    }

    /** No account is ever authorised here. */
    public boolean isValid() {
        return false;
    }

    /**
     * Does nothing here; ShareSDK drops the stored authorisation.
     */
    public void removeAccount() {
    }

    /** Signing in is not rebuilt: the listener, when one is set, hears that it was cancelled. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onCancel(this, SIGN_IN);
        }
    }

    /** The signed-in account's data; there is none. */
    public PlatformDb getDb() {
        return new PlatformDb();
    }

    /** What a share carries; the stand-in only keeps it. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imagePath;
        private String imageUrl;
        private String url;
        private String siteUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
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

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
