/*
 * Reporse subtype whose public object field holds a VersionInfo; every field here is read and
 * written directly, with no accessors.
 */
package com.pj.myregistermain.bean.reporse;

public class CheckVersionResponse extends Reporse {
    public VersionInfo object;

    public static class VersionInfo {
        public int id;
        public String versionId;
        public String versionName;
        public String downloadUrl;
        public boolean isForceUpdate;
        public String description;
        public String serverUrl;
    }
}
