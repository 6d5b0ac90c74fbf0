/*
 * Reports location as on when either the GPS or the network provider is enabled; a missing
 * LocationManager gives false.
 */
package com.lorsalia.sdk.util;

import android.content.Context;
import android.location.LocationManager;

public class QYSGpsUtil {

    public static boolean isGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
