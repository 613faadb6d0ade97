/*
 * Stand-in for the Easemob customer-service SDK's com.easemob.chat.KefuChat (not served): where
 * the Kefu HTTP gateway is and which app key ("org#app") to use. Both are settings (system
 * properties): "kefu.server", falling back to the app's backend setting "myregister.url", and
 * "easemob.appkey".
 */
package com.easemob.chat;

import android.content.Context;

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
        return System.getProperty("easemob.appkey");
    }

    Context getAppContext() {
        return EMChat.getInstance().getAppContext();
    }
}
