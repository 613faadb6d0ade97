/*
 * Stand-in for AMap's com.amap.api.location.AMapLocation (positioning, not served): a fix taken
 * from the device's LocationManager (error code 0), or a failure with an error code and text.
 * Android gives no city or city code for a fix; the stand-in reads them (and the address) from
 * the fix's extras "city", "citycode" and "address" when the provider put them there, else "".
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    private String extra(String key) {
        Bundle extras = getExtras();
        String value = extras == null ? null : extras.getString(key);
        return value == null ? "" : value;
    }

    public String getCity() {
        return extra("city");
    }

    public String getCityCode() {
        return extra("citycode");
    }

    public String getAddress() {
        return extra("address");
    }
}
