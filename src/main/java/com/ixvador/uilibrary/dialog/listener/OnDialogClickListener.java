/*
 * Called when a dialog button is tapped; the dialog is closed only if the listener closes it.
 */
package com.ixvador.uilibrary.dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public interface OnDialogClickListener {
    void onClick(Dialog dialog, Context context, View view);
}
