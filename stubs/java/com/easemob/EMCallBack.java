/*
 * Stand-in for the Easemob IM SDK's com.easemob.EMCallBack (not served): the result of an
 * asynchronous IM call.
 */
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
