/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.core.EMDBManager (not served): the IM's
 * message table, kept in memory as the stored column values of each message id.
 */
package com.easemob.chat.core;

import android.content.ContentValues;

import java.util.Hashtable;

public class EMDBManager {

    private static final EMDBManager INSTANCE = new EMDBManager();

    private final Hashtable<String, ContentValues> rows = new Hashtable<String, ContentValues>();

    public static EMDBManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateMessage(String msgId, ContentValues values) {
        if (msgId == null) return;
        ContentValues row = rows.get(msgId);
        if (row == null) {
            rows.put(msgId, new ContentValues(values));
        } else {
            row.putAll(values);
        }
    }
}
