/* Stand-in for AMap location (com.amap.api:location): not served here; only the members this app calls. No location service here: a location request answers an error. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
