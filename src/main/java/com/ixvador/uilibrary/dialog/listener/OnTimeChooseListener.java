/*
 * Receives the chosen date and time parts as strings, zero-padded to two digits from month onward.
 */
package com.ixvador.uilibrary.dialog.listener;

import android.content.Context;

import com.ixvador.uilibrary.dialog.TimeWheelChooseDialog;

public interface OnTimeChooseListener {
    void onSuccess(Context context, TimeWheelChooseDialog dialog, String year, String month, String day, String hour, String min);
}
