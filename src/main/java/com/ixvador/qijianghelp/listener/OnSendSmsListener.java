/*
 * A single callback for a successful SMS send; there is no failure method.
 */
package com.ixvador.qijianghelp.listener;

public interface OnSendSmsListener {
    void onSendSuccess();
}
