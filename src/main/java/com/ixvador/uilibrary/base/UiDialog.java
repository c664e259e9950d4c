package com.ixvador.uilibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The module's dialogs: a layout in a plain window with no title. */
public class UiDialog extends Dialog {
    public UiDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }
}
