/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMPushNotificationHelper (not served). No
 * push token is bound here, so there is nothing to unbind on logout.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

class EMPushNotificationHelper {

    private static final EMPushNotificationHelper INSTANCE = new EMPushNotificationHelper();

    static EMPushNotificationHelper getInstance() {
        return INSTANCE;
    }

    void onDestroy(boolean unbindDeviceToken) throws EaseMobException {
    }
}
