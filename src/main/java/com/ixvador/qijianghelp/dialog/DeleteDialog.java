package com.ixvador.qijianghelp.dialog;

import android.content.Context;

/** Asks before a delete; the listener hears the confirmation. */
public class DeleteDialog extends ConfirmDialog {
    public DeleteDialog(Context context) {
        super(context, "提示", "确定删除吗？", "取消", "删除");
    }
}
