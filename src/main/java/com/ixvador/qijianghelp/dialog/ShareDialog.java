package com.ixvador.qijianghelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Share: 0 send to a friend, 1 WeChat friends, 2 WeChat moments, 3 QQ, 4 save to the phone,
 * 6 collect. The listener gets the position of the tapped one.
 */
public class ShareDialog extends ListDialog {
    private static final int[] POSITIONS = {0, 1, 2, 3, 4, 6};
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, Context context, View view, int pos);
    }

    public ShareDialog(Context context, String type) {
        super(context, "分享到");
        rows.addAll("发送给朋友", "微信好友", "朋友圈", "QQ", "保存本地", "收藏");
    }

    public void setOnOkClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRowClick(View row, int position) {
        if (listener != null) {
            listener.onClick(this, getContext(), row, POSITIONS[position]);
        }
    }
}
