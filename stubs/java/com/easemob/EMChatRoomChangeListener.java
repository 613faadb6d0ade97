/*
 * Stand-in for the Easemob IM SDK's com.easemob.EMChatRoomChangeListener (not served). The
 * callers only add and remove such listeners; chat rooms need the IM server, which is not here.
 */
package com.easemob;

public interface EMChatRoomChangeListener {
}
