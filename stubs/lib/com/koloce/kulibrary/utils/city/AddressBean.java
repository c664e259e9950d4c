/*
 * An immutable province, city and county, stored as given.
 */
package com.koloce.kulibrary.utils.city;

/** Stand-in for kulibrary's AddressBean: one chosen address (province, city, county). */
public class AddressBean {
    private final String province;
    private final String city;
    private final String county;

    public AddressBean(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }
}
