/* Stand-in for ShareSDK's PlatformDb (a signed-in account's data): sign-in is not rebuilt, so there is no account. */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return "";
    }
}
