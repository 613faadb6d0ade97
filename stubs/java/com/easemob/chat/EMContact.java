/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMContact (not served): an IM user name, as
 * the Kefu code reads it from a message's sender and receiver.
 */
package com.easemob.chat;

public class EMContact {

    String username;

    EMContact(String username) {
        this.username = username;
    }
}
