/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (share service, not served): gives the
 * named Platform stand-in; there is nothing to start or stop.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Empty; ShareSDK initializes itself on this call.
     */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
