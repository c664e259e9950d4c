package com.ixvador.qijianghelp.listener;

import android.content.Intent;

/**
 * What a dialog tells its screen: 4097 open the charge dialog, 4098 a charge was picked (extra
 * "valueId"), 4099 the balance changed, 4102 comments changed (extra "commentNum"), 4103 a gift
 * was sent (extra "gift").
 */
public interface OnDialogCallbackListener {
    void onCallback(Intent data, int type);
}
