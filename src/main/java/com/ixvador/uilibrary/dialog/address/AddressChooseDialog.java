/*
 * Shows three linked wheels over the province → city → county map from AddressData. Province and
 * city lists come from the maps' key order, and every lookup goes through the wheels' current
 * positions. A province change refills cities and then counties, each starting at position 0. A
 * city change refills only counties. 确定 passes the chosen names, separately and as an AddressBean,
 * to the listener.
 */
package com.ixvador.uilibrary.dialog.address;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvador.uilibrary.base.WheelDialog;
import com.ixvador.uilibrary.dialog.listener.OnAddressListener;
import com.koloce.kulibrary.utils.city.AddressBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Province, city and county wheels over {@link AddressData}; a new province refills the cities, a new city the counties. */
public class AddressChooseDialog extends WheelDialog {
    private final Map<String, Map<String, List<String>>> tree;
    private final List<String> provinces;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;

    /** Starts at the first province whose name starts with defaultProvince ("重庆" finds "重庆市"), else the first. */
    public AddressChooseDialog(final Context context, String defaultProvince, final OnAddressListener listener) {
        super(context, "选择地区");
        tree = AddressData.getTree(context);
        // The province list follows the map's key order, so wheel position i is the i-th province
        // in the data.
        provinces = new ArrayList<>(tree.keySet());
        provinceWheel = addWheel();
        cityWheel = addWheel();
        countyWheel = addWheel();
        // Stays at 0 when defaultProvince is null or "", or when no name starts with it; the first
        // match wins.
        int selected = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (defaultProvince != null && !defaultProvince.isEmpty() && provinces.get(i).startsWith(defaultProvince)) {
                selected = i;
                break;
            }
        }
        // The province wheel must be set before fillCities, because cityNames and counties read
        // its position.
        setValues(provinceWheel, provinces, selected);
        fillCities();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties();
            }
        });
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    dismiss();
                    return;
                }
                String province = provinces.get(provinceWheel.getValue());
                String city = cityNames().get(cityWheel.getValue());
                List<String> counties = counties();
                // A city with no counties has an empty list, so "" is reported as the county
                // instead of indexing into it.
                String county = counties.isEmpty() ? "" : counties.get(countyWheel.getValue());
                listener.onClick(AddressChooseDialog.this, context, new AddressBean(province, city, county), province, city, county);
            }
        });
    }

    /**
     * Resets the city wheel to the first city of the current province, then fills counties for
     * that city. Without the reset, a city position from the old province could be used with the
     * new province's list.
     */
    private void fillCities() {
        setValues(cityWheel, cityNames(), 0);
        fillCounties();
    }

    private void fillCounties() {
        setValues(countyWheel, counties(), 0);
    }

    /**
     * Rebuilt from the map on each call, so it always matches the province wheel's current
     * position.
     */
    private List<String> cityNames() {
        return new ArrayList<>(tree.get(provinces.get(provinceWheel.getValue())).keySet());
    }

    /**
     * Looks up the current province and current city by wheel position; the result is the map's
     * own list.
     */
    private List<String> counties() {
        return tree.get(provinces.get(provinceWheel.getValue())).get(cityNames().get(cityWheel.getValue()));
    }
}
