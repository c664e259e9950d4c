package com.ixvador.uilibrary.dialog.address;

/** Where the address dialog shows: in the middle of the screen, or along its bottom edge at full width. */
public enum TYPE {
    CENTER, BOTTOM
}
