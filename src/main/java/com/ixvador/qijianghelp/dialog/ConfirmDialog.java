/*
 * Builds a two-button dialog from the dialog_confirm layout with a caller-given title, text and
 * button labels. The left button only dismisses. The right one first calls the listener set
 * through setOnOkClickListener with agree true, then dismisses. The listener therefore never hears
 * a refusal.
 */
package com.ixvador.qijianghelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.miaoyin.R;

/** A question with two buttons: the right one tells the listener and closes, the left one closes. */
public class ConfirmDialog extends Dialog {
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, Context context, View view, boolean agree);
    }

    public ConfirmDialog(final Context context, String title, String content, String cancel, String ok) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        TextView cancelTv = findViewById(R.id.tvDisagree);
        cancelTv.setText(cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView okTv = findViewById(R.id.tvAgree);
        okTv.setText(ok);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the right button just closes the dialog.
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this, context, v, true);
                }
                // Dismissal comes after the callback, so the listener runs while the dialog it
                // receives is still showing.
                dismiss();
            }
        });
    }

    public void setOnOkClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
