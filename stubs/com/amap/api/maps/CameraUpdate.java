/* Stand-in for AMap 3D map (com.amap.api:3dmap): not served here; only the members this app calls. No map tiles here: the map view is blank and keeps the camera and markers it is given. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
