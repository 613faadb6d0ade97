/*
 * Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (not served): told the result of
 * setAlias (0 = set).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
