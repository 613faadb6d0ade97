/*
 * Stand-in for Umeng's com.umeng.update.UmengUpdateListener (update service, not served): told
 * the result of an update check (0 = an update exists, 1 = none).
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
