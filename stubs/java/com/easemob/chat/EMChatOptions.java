/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMChatOptions (not served): how many recent
 * messages of each conversation are loaded into memory.
 */
package com.easemob.chat;

public class EMChatOptions {

    public int getNumberOfMessagesLoaded() {
        return 20;
    }
}
