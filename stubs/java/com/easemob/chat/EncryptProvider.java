/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EncryptProvider (not served). Messages only
 * stay in memory here, so nothing is encrypted; the Kefu code just passes a provider on.
 */
package com.easemob.chat;

public interface EncryptProvider {
}
