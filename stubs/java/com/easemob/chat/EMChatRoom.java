/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMChatRoom (not served). Chat rooms live on
 * the IM server, which is not here, so none is ever made.
 */
package com.easemob.chat;

public class EMChatRoom {
}
