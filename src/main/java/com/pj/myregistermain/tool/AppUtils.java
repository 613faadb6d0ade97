/*
 * Small helpers that read from the application instance: dp-to-pixel conversion and the version
 * name from Constants.
 */
package com.pj.myregistermain.tool;

import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.constant.Constants;

public class AppUtils {

    public static int dip2px(float dpValue) {
        float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getVersionName() {
        return Constants.appVersion(MyApplication.getInstance());
    }
}
