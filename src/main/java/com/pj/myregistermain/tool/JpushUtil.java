/*
 * Assigns a JPush alias to this device, first resuming push if it was stopped, and keeps the
 * callback's result code in a static field.
 */
package com.pj.myregistermain.tool;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Jpush推送
 */

public class JpushUtil {

    /**
     * Code from the latest alias callback that has run; -1 until one has.
     */
    static int aliasResult = -1;

    /**
     * 设置激光推送别名
     */
    public static int setJpushAlias(Context context, String alias) {

        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }

        JPushInterface.setAlias(context, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                aliasResult = i;
                LogUtil.i("Alias", s + i);
            }
        });

        // Returns whatever code the field holds at this moment, or -1 if no callback has run yet.
        return aliasResult;
    }

}
