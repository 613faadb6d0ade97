/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.MessageBody (not served): the content of a
 * message; only text bodies exist here.
 */
package com.easemob.chat;

public abstract class MessageBody {
}
