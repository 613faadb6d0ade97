/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMConversationManager (not served): the IM's
 * own conversations, each a list of messages kept in memory under the other side's name.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMConversationManager {

    private static final EMConversationManager INSTANCE = new EMConversationManager();

    private final Hashtable<String, List<EMMessage>> conversations = new Hashtable<String, List<EMMessage>>();

    public static EMConversationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveMessage(EMMessage message) {
        List<EMMessage> list = conversations.get(message.chatter());
        if (list == null) {
            list = new ArrayList<EMMessage>();
            conversations.put(message.chatter(), list);
        }
        if (!list.contains(message)) list.add(message);
    }

    /** Unread counts are kept by the Kefu conversations, so the flag changes nothing here. */
    public void saveMessage(EMMessage message, boolean unreadCountIncrease) {
        saveMessage(message);
    }

    public synchronized boolean deleteConversation(String username) {
        return conversations.remove(username) != null;
    }

    public synchronized void deleteAllConversations() {
        conversations.clear();
    }

    public synchronized boolean clearConversation(String username) {
        List<EMMessage> list = conversations.get(username);
        if (list == null) return false;
        list.clear();
        return true;
    }
}
