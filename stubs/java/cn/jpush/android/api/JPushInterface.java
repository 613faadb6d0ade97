/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service, not served). There is
 * no push server here: the stand-in keeps the stopped/resumed state in memory and reports setAlias
 * as done (code 0) on the main thread. Pushes reach the app's JPushReceiver as
 * broadcasts carrying EXTRA_MESSAGE and EXTRA_EXTRA (a test sends them).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean stopped;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /**
     * Always reports success (0) without a server call; JPush reports a nonzero code when setting
     * the alias fails.
     */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, newAlias, null);
            }
        });
    }
}
