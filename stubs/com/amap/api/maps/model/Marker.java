/* Stand-in for AMap 3D map (com.amap.api:3dmap): not served here; only the members this app calls. No map tiles here: the map view is blank and keeps the camera and markers it is given. */
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
