/*
 * Stand-in for Umeng's com.umeng.update.UmengUpdateAgent (update service, not served). There is
 * no update server here: update() answers "no update" (status 1, no response) to the listener
 * on the main thread, so nothing is shown, downloaded or installed.
 */
package com.umeng.update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class UmengUpdateAgent {

    private static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final UmengUpdateListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onUpdateReturned(NO_UPDATE, null);
            }
        });
    }

    /** Settings of the check; with no update there is nothing for them to change. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setRichNotification(boolean rich) {
    }

    /** Only reached with an update, which the stand-in never reports. */
    public static void showUpdateDialog(Activity activity, UpdateResponse response) {
    }

    public static File downloadedFile(Activity activity, UpdateResponse response) {
        // This is always null in this stub, whereas the Umeng agent gives the file already
        // downloaded for this update, if there is one.
        return null;
    }

    public static void startInstall(Activity activity, File file) {
    }

    public static void startDownload(Activity activity, UpdateResponse response) {
    }
}
