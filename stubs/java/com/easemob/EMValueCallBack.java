/*
 * Stand-in for the Easemob IM SDK's com.easemob.EMValueCallBack (not served): the value or the
 * error of an asynchronous call.
 */
package com.easemob;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
