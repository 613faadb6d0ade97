/*
 * Stand-in for the Easemob customer-service SDK's com.easemob.chat.KefuConversation (not served):
 * the messages with one agent kept in memory, and how many of them are unread.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class KefuConversation {

    final String username;
    final List<EMMessage> messages = new ArrayList<EMMessage>();
    int unreadCount;

    KefuConversation(String username) {
        this.username = username;
    }

    /** A copy: the Kefu code adds to the conversation on its own threads. */
    public List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }
}
