/*
 * Stand-in for the Easemob customer-service SDK's com.easemob.chat.KefuConversationManager (not
 * served): the Kefu conversations in memory, one per agent, built from the messages saved in
 * KefuDBManager; loading keeps the latest messages of each, as many as the chat options say.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

class KefuConversationManager {

    private static final KefuConversationManager INSTANCE = new KefuConversationManager();

    private final Hashtable<String, KefuConversation> conversations = new Hashtable<String, KefuConversation>();
    private boolean allLoaded;

    static KefuConversationManager getInstance() {
        return INSTANCE;
    }

    synchronized void clear() {
        conversations.clear();
        allLoaded = false;
    }

    void saveMessage(EMMessage message) {
        saveMessage(message, true);
    }

    synchronized void saveMessage(EMMessage message, boolean unreadCountIncrease) {
        KefuDBManager.getInstance().saveMessage(message);
        addMessage(message, unreadCountIncrease);
    }

    void addMessage(EMMessage message) {
        addMessage(message, true);
    }

    synchronized void addMessage(EMMessage message, boolean unreadCountIncrease) {
        KefuConversation conversation = getConversation(message.chatter());
        if (conversation.messages.contains(message)) return;
        conversation.messages.add(message);
        if (unreadCountIncrease && message.received) conversation.unreadCount++;
    }

    synchronized void replaceMessageId(String oldId, String newId) {
        KefuDBManager.getInstance().replaceMessageId(oldId, newId);
    }

    EMMessage getMessage(String msgId) {
        return KefuDBManager.getInstance().getMessage(msgId);
    }

    synchronized KefuConversation getConversation(String username) {
        KefuConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new KefuConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    synchronized boolean deleteConversation(String username) {
        clearConversation(username);
        return conversations.remove(username) != null;
    }

    synchronized void deleteAllConversations() {
        for (String username : new ArrayList<String>(conversations.keySet())) deleteConversation(username);
    }

    synchronized boolean clearConversation(String username) {
        for (EMMessage message : KefuDBManager.getInstance().getMessages()) {
            if (message.chatter().equals(username)) KefuDBManager.getInstance().deleteMessage(message.msgId);
        }
        KefuConversation conversation = conversations.get(username);
        if (conversation == null) return false;
        conversation.messages.clear();
        conversation.unreadCount = 0;
        return true;
    }

    synchronized void resetAllUnreadMsgCount() {
        for (KefuConversation conversation : conversations.values()) conversation.unreadCount = 0;
    }

    void asyncloadAllConversations(final EMCallBack callback, final int messagesToLoad) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadAllConversations(messagesToLoad);
                if (callback != null) callback.onSuccess();
            }
        }).start();
    }

    synchronized void loadAllConversations(int messagesToLoad) {
        for (EMMessage message : KefuDBManager.getInstance().getMessages()) {
            List<EMMessage> messages = getConversation(message.chatter()).messages;
            if (!messages.contains(message)) messages.add(message);
            if (messages.size() > messagesToLoad) messages.remove(0);
        }
        allLoaded = true;
    }

    synchronized Hashtable<String, KefuConversation> getAllConversations() {
        return conversations;
    }

    synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (KefuConversation conversation : conversations.values()) count += conversation.unreadCount;
        return count;
    }

    synchronized List<String> getConversationsUnread() {
        List<String> usernames = new ArrayList<String>();
        for (KefuConversation conversation : conversations.values()) {
            if (conversation.unreadCount > 0) usernames.add(conversation.username);
        }
        return usernames;
    }

    synchronized boolean areAllConversationsLoaded() {
        return allLoaded;
    }
}
