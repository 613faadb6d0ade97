/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMMessageUtils (not served): message ids,
 * the check before sending, and error callbacks on their own thread.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.UUID;

class EMMessageUtils {

    static final int MESSAGE_INVALID = -1;

    static String getUniqueMessageId() {
        return UUID.randomUUID().toString();
    }

    /** 0 when the message has a body and a receiver. */
    static int checkMessageError(EMMessage message) {
        return message.getBody() == null || message.chatter().isEmpty() ? MESSAGE_INVALID : 0;
    }

    static void asyncCallback(final EMCallBack callback, final int code, final String error) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, error);
            }
        }).start();
    }
}
