/* Stand-in for ShareSDK's QQ platform: sharing is not rebuilt (see cn.sharesdk.framework.Platform). */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
