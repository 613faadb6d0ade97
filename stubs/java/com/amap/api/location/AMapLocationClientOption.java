/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (positioning, not served).
 * Once/continuous and the interval are used by the stand-in client; mode, address, Wi-Fi and
 * mock settings tune AMap's own positioning, which the stand-in replaces with the device's last
 * known fix.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Hight_Accuracy }

    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        return this;
    }

    public void setWifiScan(boolean scan) {
    }

    public AMapLocationClientOption setMockEnable(boolean enable) {
        return this;
    }
}
