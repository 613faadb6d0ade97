/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMChat (not served): init keeps the app's
 * context, from which the Kefu code opens its per-user store (in memory here) and KefuChat reads
 * the app key.
 */
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private Context appContext;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }
}
