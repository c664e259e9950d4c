package com.ixvador.uilibrary.dialog.Been;

import com.ixvador.uilibrary.dialog.listener.OnDialogClickListener;

/** One row of the list dialog: its label and what a tap on it does. */
public class ItemBeen {
    private final String label;
    private final OnDialogClickListener listener;

    public ItemBeen(String label, OnDialogClickListener listener) {
        this.label = label;
        this.listener = listener;
    }

    public String getLabel() {
        return label;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }
}
