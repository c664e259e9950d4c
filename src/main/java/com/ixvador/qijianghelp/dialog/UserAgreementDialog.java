package com.ixvador.qijianghelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.miaoyin.R;

/** Asks for consent to the user agreement and privacy policy; the listener hears an agreement. */
public class UserAgreementDialog extends Dialog {
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, Context context, View view, boolean status);
    }

    public UserAgreementDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_user_agreement);
        findViewById(R.id.tvDisagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(UserAgreementDialog.this, context, v, true);
                }
            }
        });
    }

    public void setOnOkClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
