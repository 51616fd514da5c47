// Stands in for the JPush push SDK's alias result callback (cn.jpush.android.api.TagAliasCallback).
package cn.jpush.android.api;

import java.util.Set;

/** Told the outcome of JPushInterface.setAlias: code 0 means set. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
