/*
 * Reports whether the device can locate at all.
 */
package com.ixvador.qijianghelp.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {
    /** Whether GPS or network location is turned on. */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is checked first, and the network provider is asked only when GPS is
        // off.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
