/* Stand-in for ShareSDK's WeChat platform: sharing is not rebuilt (see cn.sharesdk.framework.Platform). */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
