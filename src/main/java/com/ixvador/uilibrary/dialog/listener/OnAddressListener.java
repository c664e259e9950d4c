/*
 * Receives the address chosen in the address dialog, as a bean and as three separate names.
 */
package com.ixvador.uilibrary.dialog.listener;

import android.app.Dialog;
import android.content.Context;

import com.koloce.kulibrary.utils.city.AddressBean;

public interface OnAddressListener {
    void onClick(Dialog dialog, Context context, AddressBean data, String province, String city, String county);
}
