/*
 * Shows the gifts for one anchor under a title that carries the diamond balance; load fetches both
 * while the dialog is being built. Tapping a row sends that gift through the server. On success
 * the dialog closes and the listener gets the GiftBean under "gift" with code 4103. On failure the
 * server message is shown and the whole list reloads.
 */
package com.ixvador.qijianghelp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.bean.net.GiftBean;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/** Gifts for an anchor, paid in diamonds: a sent gift is reported (4103, "gift"); 充值 asks for 4097. */
public class GiftDialog extends ListDialog {
    private final String anchorUserId;
    private final OnDialogCallbackListener listener;
    /**
     * Filled in the same order as rows, so a tapped row position indexes this list directly.
     */
    private final List<GiftBean> gifts = new ArrayList<>();

    public GiftDialog(Context context, String anchorUserId, final OnDialogCallbackListener listener) {
        super(context, "礼物");
        this.anchorUserId = anchorUserId;
        this.listener = listener;
        // The 充值 button only reports 4097 to the listener; the dialog itself stays open.
        setAction("充值", v -> listener.onCallback(null, 4097));
        load();
    }

    private void load() {
        HttpUtil.getGifts(new JsonCallback<ResponseBean<GiftBean.ListBean>>() {
            @Override
            protected void onResult(ResponseBean<GiftBean.ListBean> result) {
                // The title is rewritten with each reply, so a reload after a failed send also
                // refreshes the balance shown.
                setTitleText("礼物（余额：" + result.data.balance + "钻石）");
                // Both gifts and rows are cleared before refilling, so a reload replaces the
                // entries instead of appending duplicates.
                gifts.clear();
                gifts.addAll(result.data.gifts);
                rows.clear();
                for (GiftBean gift : gifts) {
                    rows.add(gift.getTitle() + "    " + gift.getPrice() + "钻石");
                }
            }
        });
    }

    @Override
    protected void onRowClick(View row, int position) {
        final GiftBean gift = gifts.get(position);
        HttpUtil.sendGift(anchorUserId, gift.getId(), new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> result) {
                if (result.code == App.SUCCESS_CODE) {
                    dismiss();
                    listener.onCallback(new Intent().putExtra("gift", gift), 4103);
                } else {
                    ToastUtil.showToast(getContext(), result.msg);
                    // Reloading picks up the current balance and gift list after the server
                    // refuses a send.
                    load();
                }
            }
        });
    }
}
