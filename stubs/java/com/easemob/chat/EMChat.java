/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMChat (not served). The app never starts
 * the IM SDK (EMChat.init is not called), so there is no app context: the Kefu code then skips
 * opening its per-user database and keeps everything in the default in-memory store.
 */
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private Context appContext;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }
}
