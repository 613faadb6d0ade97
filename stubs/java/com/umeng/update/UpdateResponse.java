/*
 * Stand-in for Umeng's com.umeng.update.UpdateResponse (update service, not served): what an
 * update check found. The stand-in never finds one, so none is made.
 */
package com.umeng.update;

public class UpdateResponse {

    public String updateLog;
}
