/*
 * Stand-in for the Easemob customer-service SDK's com.easemob.chat.KefuChat (not served): where
 * the Kefu HTTP gateway is and which app key ("org#app") to use. The address is a setting (system
 * property) "kefu.server", falling back to the app's backend setting "myregister.url"; the app key
 * is the app's manifest meta-data EASEMOB_APPKEY, as the SDK reads it.
 */
package com.easemob.chat;

import android.content.Context;
import android.content.pm.PackageManager;

class KefuChat {

    private static final KefuChat INSTANCE = new KefuChat();

    static KefuChat getInstance() {
        return INSTANCE;
    }

    String getKefuServerAddress() {
        // The Kefu code appends "/v1/...", so the address is given without a trailing slash.
        String url = System.getProperty("myregister.url");
        return System.getProperty("kefu.server", url == null ? null : url.replaceAll("/+$", ""));
    }

    String getAppkey() {
        Context context = getAppContext();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("EASEMOB_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    Context getAppContext() {
        return EMChat.getInstance().getAppContext();
    }
}
