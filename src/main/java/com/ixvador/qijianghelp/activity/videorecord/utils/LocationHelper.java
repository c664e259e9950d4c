/*
 * Keeps, in static fields, the latest location and the one AMap location client in use.
 * getLocation stops any earlier client and starts a new one that reports to the caller's listener.
 * The listener itself must pass a fix to setLocationBean, because nothing in this class stores
 * results. Until that happens, every field of the stored LocationBean is an empty string.
 */
package com.ixvador.qijianghelp.activity.videorecord.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/** The last location fix, empty until one arrives, and the one-shot location request. */
public class LocationHelper {
    /**
     * The bean starts with every field "", so the getters return empty strings rather than null
     * before the first fix.
     */
    private static LocationBean locationBean = new LocationBean();
    private static AMapLocationClient client;

    public static LocationBean getLocationBean() {
        return locationBean;
    }

    /**
     * A new bean replaces the old one instead of changing it, so a bean a caller got earlier keeps
     * its old values.
     */
    public static void setLocationBean(AMapLocation location) {
        LocationBean bean = new LocationBean();
        // Coordinates are stored as text, for example a longitude of 106.5 becomes "106.5".
        bean.longitude = String.valueOf(location.getLongitude());
        bean.latitude = String.valueOf(location.getLatitude());
        bean.city = location.getCity();
        bean.cityCode = location.getCityCode();
        bean.district = location.getDistrict();
        locationBean = bean;
    }

    /** Until a fix with a city arrives. */
    public static boolean isNeedReLocation() {
        return locationBean.getCity().isEmpty();
    }

    public static void getLocation(Context context, AMapLocationListener listener) {
        // Any running client is stopped first, so at most one client is held here at a time.
        stopLocationOption();
        client = new AMapLocationClient(context);
        client.setLocationListener(listener);
        // Results go only to the given listener; getLocationBean changes only once that listener
        // calls setLocationBean.
        client.startLocation();
    }

    public static void stopLocationOption() {
        if (client != null) {
            client.stopLocation();
            // The field is nulled after stopping, so calling this again, or calling it before any
            // request, does nothing.
            client = null;
        }
    }

    /**
     * Fields are private, have no setters and are set only by setLocationBean above.
     */
    public static class LocationBean {
        private String longitude = "";
        private String latitude = "";
        private String city = "";
        private String cityCode = "";
        private String district = "";

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getDistrict() {
            return district;
        }
    }
}
