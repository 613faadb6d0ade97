/*
 * Stand-in for the Easemob IM SDK's com.easemob.EMConnectionListener (not served). The callers
 * only add and remove such listeners; with no IM server here no connection event is sent.
 */
package com.easemob;

public interface EMConnectionListener {
}
