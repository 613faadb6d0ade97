/*
 * Tells whether the app's process is in the foreground by scanning the running processes that
 * ActivityManager reports.
 */
package com.pj.myregistermain.tool;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppisBackground {

    //应用是否在前台
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named exactly like the package counts, and only
                // IMPORTANCE_FOREGROUND gives true; a merely visible process gives false.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // Also reached when the list is null or has no entry for this package.
        return false;
    }
}
