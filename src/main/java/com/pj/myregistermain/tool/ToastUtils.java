/*
 * Shows short or long toasts; the one-argument form uses the application context, so it needs no
 * activity.
 */
package com.pj.myregistermain.tool;

import android.content.Context;
import android.widget.Toast;

import com.pj.myregistermain.application.MyApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        showShort(MyApplication.getInstance(), msg);
    }

    public static void showShort(Context context, String msg) {
        // Must be called on a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
