/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationListener (positioning, not served): told
 * each location fix (or failure) of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
