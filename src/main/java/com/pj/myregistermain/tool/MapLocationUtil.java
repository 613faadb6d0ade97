/*
 * Lazily built singleton that wraps an AMap location client and reports each fix to one callback
 * supplied by the caller. getInstance creates the instance, attaches a listener that sends each
 * result to onSuccess or onError depending on its error code, and then configures the client.
 * startLocate and stopLocate turn continuous locating on and off, and set or clear the callback.
 * If MyApplication.getInstance() is null at that moment, the client stays null.
 */
package com.pj.myregistermain.tool;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pj.myregistermain.application.MyApplication;

/**
 * 地图定位工具类
 */

public class MapLocationUtil {

    private static MapLocationUtil util;

    private AMapLocationClient client;
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    private LocationCallBack callBack;


    public static MapLocationUtil getInstance() {
        if (util == null) {
            util = new MapLocationUtil();

            // The listener is set before initLocation, which hands it to the client. It reads
            // util.callBack on each result, so it always reports to the callback current at that
            // time.
            util.listener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // Error code 0 means success. Any other code goes to onError with the
                        // SDK's error text, and a null location reports a fixed unknown-error
                        // message.
                        if (aMapLocation.getErrorCode() == 0) {
                            if (util.callBack != null) util.callBack.onSuccess(aMapLocation);
                        } else {
                            // callBack may be null before startLocate() or after stopLocate().
                            if (util.callBack != null) util.callBack.onError(aMapLocation.getErrorInfo());
                            LogUtil.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                        }
                    } else {
                        if (util.callBack != null) util.callBack.onError("未知错误");
                    }
                }
            };

            util.initLocation();
        }
        return util;
    }

    private void initLocation() {

        // The guard turns repeated calls into no-ops once both objects exist. Nothing is created
        // while the application instance is null.
        if (client == null || option == null) {
            if (MyApplication.getInstance() != null) {
                client = new AMapLocationClient(MyApplication.getInstance());
                option = new AMapLocationClientOption();
                client.setLocationListener(listener);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setNeedAddress(true);
                // Continuous mode: with one-shot locating off and a 6000 ms interval, a fix is
                // requested about every six seconds until stopLocate.
                option.setOnceLocation(false);
                //设置是否强制刷新WIFI
                option.setWifiScan(true);
                //设置是否允许模拟位置
                option.setMockEnable(false);
                option.setInterval(6000);
                client.setLocationOption(option);
            }
        }
    }

    public void startLocate(LocationCallBack callBack) {
        client.startLocation();
        // If a result reaches the listener while callBack is still unset, the listener's null
        // checks skip it.
        this.callBack = callBack;
    }

    public void stopLocate() {
        client.stopLocation();
        // Clearing the callback means later results are dropped by the listener above.
        callBack = null;
    }

    /**
     * Called once per result, with either a located fix or a text error message.
     */
    public interface LocationCallBack {

        void onSuccess(AMapLocation location);

        void onError(String error);
    }
}
