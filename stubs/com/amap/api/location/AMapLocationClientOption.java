/* Stand-in for AMap location (com.amap.api:location): not served here; only the members this app calls. No location service here: a location request answers an error. */
package com.amap.api.location;

/**
 * Keeps the settings, but the client here never reads them, so they change nothing, unlike AMap,
 * where they steer the location requests.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving
    }

    private AMapLocationMode locationMode = AMapLocationMode.Battery_Saving;
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean mockEnable;
    private boolean wifiActiveScan;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
        return this;
    }
}
