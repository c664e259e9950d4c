/*
 * Lists diamond packs in a ListDialog titled "充值钻石". onStart refills the rows from chargeList each
 * time the dialog starts, one row per pack, so a row's position matches its index in chargeList.
 * onRowClick dismisses the dialog and reports the id of the pack at the tapped position.
 */
package com.ixvador.qijianghelp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvador.qijianghelp.bean.net.BBCoinChargeBean;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;

import java.util.List;

/** The diamond packs; a tap reports the pack (4098, "valueId"). Shows the lists as they are then. */
public class ChargeDialog extends ListDialog {
    private final List<BBCoinChargeBean.ChargeBean> chargeList;
    private final OnDialogCallbackListener listener;

    public ChargeDialog(Context context, List<BBCoinChargeBean.ChargeBean> chargeList, List<BBCoinChargeBean.PayTypeBean> payList,
                        OnDialogCallbackListener listener) {
        super(context, "充值钻石");
        this.chargeList = chargeList;
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared first so that a second start does not list every pack twice.
        rows.clear();
        for (BBCoinChargeBean.ChargeBean charge : chargeList) {
            // A pack with coin "60" and money "6" gives the row "60钻石    ¥6".
            rows.add(charge.coin + "钻石    ¥" + charge.money);
        }
    }

    @Override
    protected void onRowClick(View row, int position) {
        dismiss();
        // The position indexes chargeList directly, which holds only because onStart added one row
        // per pack in list order.
        listener.onCallback(new Intent().putExtra("valueId", chargeList.get(position).id), 4098);
    }
}
