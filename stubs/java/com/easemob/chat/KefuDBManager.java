/*
 * Stand-in for the Easemob customer-service SDK's com.easemob.chat.KefuDBManager (not served):
 * the Kefu message store, kept in memory per user (initDB picks the user; before that, and after
 * closeDatabase, a default store is used), in the order the messages were saved.
 */
package com.easemob.chat;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class KefuDBManager {

    private static final KefuDBManager INSTANCE = new KefuDBManager();

    private final Map<String, LinkedHashMap<String, EMMessage>> stores =
            new Hashtable<String, LinkedHashMap<String, EMMessage>>();
    private String user = "";

    static KefuDBManager getInstance() {
        return INSTANCE;
    }

    static synchronized void initDB(String userName) {
        INSTANCE.user = userName;
    }

    synchronized void closeDatabase() {
        user = "";
    }

    private LinkedHashMap<String, EMMessage> store() {
        LinkedHashMap<String, EMMessage> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<String, EMMessage>();
            stores.put(user, store);
        }
        return store;
    }

    synchronized void saveMessage(EMMessage message) {
        if (message.msgId == null) message.msgId = EMMessageUtils.getUniqueMessageId();
        store().put(message.msgId, message);
    }

    synchronized EMMessage getMessage(String msgId) {
        return store().get(msgId);
    }

    synchronized List<EMMessage> getMessages() {
        return new ArrayList<EMMessage>(store().values());
    }

    synchronized void deleteMessage(String msgId) {
        store().remove(msgId);
    }

    synchronized void replaceMessageId(String oldId, String newId) {
        EMMessage message = store().remove(oldId);
        if (message != null) store().put(newId, message);
    }

    synchronized boolean isMessageExistedByExtMsgId(String extMsgId) {
        for (EMMessage message : store().values()) {
            if (extMsgId.equals(KefuPolling.getEMMessageExtMsgId(message))) return true;
        }
        return false;
    }

    synchronized void updateMessage(String msgId, ContentValues values) {
        EMMessage message = store().get(msgId);
        if (message != null && values.containsKey("status")) {
            message.status = EMMessage.Status.values()[Integer.parseInt(values.getAsString("status"))];
        }
    }

    synchronized void updateMessageListened(String msgId, boolean listened) {
        EMMessage message = store().get(msgId);
        if (message != null) message.setListened(listened);
    }

    synchronized boolean updateMessageBody(EMMessage message) {
        EMMessage stored = store().get(message.msgId);
        if (stored == null) return false;
        stored.addBody(message.getBody());
        return true;
    }

    void importMessage(EMMessage message) {
        saveMessage(message);
    }

    synchronized void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) saveMessage(message);
    }
}
