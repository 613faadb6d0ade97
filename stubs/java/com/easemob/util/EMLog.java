/*
 * Stand-in for the Easemob IM SDK's com.easemob.util.EMLog (not served): writes to Android's log.
 */
package com.easemob.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
