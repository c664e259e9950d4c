/*
 * Wraps an address-choosing UiDialog that DialogManager builds at the bottom of the screen. When
 * its right button is pressed, the chosen province, city and county go to the listener set by
 * setmCityListener, if any, and the dialog closes. show and isShowing pass straight through to the
 * wrapped dialog.
 */
package com.ixvador.qijianghelp.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ixvador.uilibrary.base.UiDialog;
import com.ixvador.uilibrary.dialog.DialogManager;
import com.ixvador.uilibrary.dialog.address.TYPE;
import com.ixvador.uilibrary.dialog.listener.OnAddressListener;
import com.koloce.kulibrary.utils.city.AddressBean;

/** Province, city and district picked on the address wheels at the bottom of the screen. */
public class SelectorCityAreaDialog {
    private final UiDialog dialog;
    private GetCityListener mCityListener;

    public interface GetCityListener {
        void getCity(CharSequence province, CharSequence city, CharSequence county);
    }

    public SelectorCityAreaDialog(Context context) {
        dialog = DialogManager.getAddressChooseDialogBuilder(context)
                .setType(TYPE.BOTTOM)
                .setOnRightListener(new OnAddressListener() {
                    @Override
                    public void onClick(Dialog dialog, Context context, AddressBean data, String province, String city, String county) {
                        // The listener is read at click time, so it may be set after construction,
                        // up until the user confirms.
                        if (mCityListener != null) {
                            mCityListener.getCity(province, city, county);
                        }
                        // Dismisses the dialog passed to the callback, whether or not a listener
                        // is set.
                        dialog.dismiss();
                    }
                }).build();
    }

    public void setmCityListener(GetCityListener listener) {
        mCityListener = listener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
