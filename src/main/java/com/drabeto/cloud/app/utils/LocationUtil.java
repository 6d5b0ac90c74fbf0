/*
 * Wraps the AMap location SDK. startLocate marks privacy consent, builds a client in
 * battery-saving mode with address lookup, and starts it. The SDK then calls onLocationChanged,
 * which passes each successful fix to the ILocationCallBack. setLocationCallBack must be called
 * before the first fix arrives. In one-shot mode the client stops after the first good fix.
 * Otherwise updates keep coming every 2 seconds until the caller stops the client obtained from
 * getaMapLocationClient.
 */
package com.drabeto.cloud.app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil implements AMapLocationListener {
    private AMapLocationClient      aMapLocationClient;
    private AMapLocationClientOption clientOption;
    private boolean                 mIsOnceLocation;
    private ILocationCallBack callBack;

    /**
     * @param isOnceLocation true 定位一次,false 定位每2秒一次
     */
    public void startLocate(Context context, boolean isOnceLocation) {
        mIsOnceLocation = isOnceLocation;
        // Consent is marked as shown and agreed on every call, before the client is built.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            this.aMapLocationClient =new AMapLocationClient(context);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        aMapLocationClient.setLocationListener(this);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        clientOption.setNeedAddress(true);
        // Continuous mode leaves the once flag at its default and relies on the 2000 ms interval
        // below.
        if (isOnceLocation) {
            clientOption.setOnceLocation(true);
        }
        clientOption.setWifiActiveScan(true);
        clientOption.setMockEnable(false);
        clientOption.setInterval(2000);
        aMapLocationClient.setLocationOption(clientOption);
        aMapLocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success; any other code is only logged, and the callback is not
            // called.
            if (aMapLocation.getErrorCode() == 0) {

                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                double latitude = aMapLocation.getLatitude();//纬度
                double longitude = aMapLocation.getLongitude();//经度
            callBack.callBack(aMapLocation.getAddress(),latitude,longitude,aMapLocation);
                // Only a successful fix reaches this stop call.
                if (mIsOnceLocation) {
                    aMapLocationClient.stopLocation();
                }
            } else {
                LogUtil.e("TAG" + "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Null until startLocate has run; callers use it to stop the client in continuous mode.
     */
    public AMapLocationClient getaMapLocationClient() {
        return aMapLocationClient;
    }

    /**
     * Receives the formatted address, latitude, longitude and the full fix object.
     */
    public interface ILocationCallBack {
        void callBack(String address, double latitude, double longitude, AMapLocation aMapLocation);
    }
}
