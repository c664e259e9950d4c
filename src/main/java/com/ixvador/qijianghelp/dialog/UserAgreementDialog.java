package com.ixvador.qijianghelp.dialog;

import android.content.Context;

/** Asks for consent to the user agreement and privacy policy; the listener hears an agreement. */
public class UserAgreementDialog extends ConfirmDialog {
    public UserAgreementDialog(Context context) {
        super(context, "用户协议与隐私政策", "请您阅读并同意《用户服务协议》和《隐私政策》后继续登录。", "不同意", "同意");
    }
}
