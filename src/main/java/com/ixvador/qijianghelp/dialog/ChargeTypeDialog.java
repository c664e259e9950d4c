/*
 * Lists the payment methods for one charge pack. A tap closes the dialog, asks the server to open
 * an order for the pack id and the chosen method, and hands the returned fields to the WeChat SDK
 * as a PayReq. The rows are rebuilt from payList each time the dialog starts, so a row position
 * always indexes payList. The listener hears 4099 only when sendReq returns true. A server error
 * shows the server's message, and a false return shows a toast.
 */
package com.ixvador.qijianghelp.dialog;

import android.content.Context;
import android.view.View;

import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.videorecord.utils.WXHelper;
import com.ixvador.qijianghelp.bean.net.BBCoinChargeBean;
import com.ixvador.qijianghelp.listener.OnDialogCallbackListener;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

/**
 * How to pay for the chosen pack: the server opens an order and WeChat pays it. When WeChat takes
 * the payment the balance changed (4099); otherwise nothing is paid.
 */
public class ChargeTypeDialog extends ListDialog {
    private final List<BBCoinChargeBean.PayTypeBean> payList;
    private final OnDialogCallbackListener listener;
    /**
     * Pack id sent with the order. setValueId can replace it, and the next tap uses whatever value
     * is current.
     */
    private String valueId;

    public ChargeTypeDialog(Context context, List<BBCoinChargeBean.PayTypeBean> payList, String valueId,
                            OnDialogCallbackListener listener) {
        super(context, "选择支付方式");
        this.payList = payList;
        this.valueId = valueId;
        this.listener = listener;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so clearing first keeps the rows from doubling when the same
        // dialog is shown again.
        rows.clear();
        for (BBCoinChargeBean.PayTypeBean pay : payList) {
            rows.add(pay.name);
        }
    }

    @Override
    protected void onRowClick(View row, int position) {
        // The dialog is already closed before the request starts, so any later failure can reach
        // the user only as a toast.
        dismiss();
        HttpUtil.payOrder(valueId, payList.get(position).id, new JsonCallback<ResponseBean<Map<String, String>>>() {
            @Override
            protected void onResult(ResponseBean<Map<String, String>> result) {
                // Any code other than App.SUCCESS_CODE stops here with the server's message, and
                // result.data is never read.
                if (result.code != App.SUCCESS_CODE) {
                    ToastUtil.showToast(getContext(), result.msg);
                    return;
                }
                PayReq req = new PayReq();
                req.appId = WXHelper.getWXAppId();
                req.partnerId = result.data.get("partnerid");
                req.prepayId = result.data.get("prepayid");
                // This package value is fixed. The partner, prepay, nonce, timestamp and sign
                // fields all come from the server's reply map.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = result.data.get("noncestr");
                req.timeStamp = result.data.get("timestamp");
                req.sign = result.data.get("sign");
                // The listener gets 4099, with no Intent, only when sendReq returns true.
                if (WXHelper.getIwxapi().sendReq(req)) {
                    listener.onCallback(null, 4099);
                } else {
                    ToastUtil.showToast(getContext(), "支付未完成");
                }
            }
        });
    }
}
