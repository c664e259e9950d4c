package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's location client (its SDK is not served): the device's newest known position
 * from Android's LocationManager, named by Android's Geocoder, reported once per startLocation on
 * the main thread. With no position the result carries error code 12.
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        final AMapLocation result = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) listener.onLocationChanged(result);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (best == null) return new AMapLocation(12, "定位失败");
        AMapLocation result = new AMapLocation(best);
        try {
            List<Address> places = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (places != null && !places.isEmpty()) {
                Address place = places.get(0);
                result.setCity(place.getLocality());
                result.setCityCode(place.getPostalCode());
                result.setDistrict(place.getSubLocality());
            }
        } catch (Exception ignored) {
            // A fix without a place name is still a fix.
        }
        return result;
    }
}
