/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMSessionManager (not served): who is
 * signed in to the IM, set by EMChatManager.login and cleared by logout.
 */
package com.easemob.chat;

class EMSessionManager {

    private static final EMSessionManager INSTANCE = new EMSessionManager();

    EMContact currentUser;

    static EMSessionManager getInstance() {
        return INSTANCE;
    }
}
