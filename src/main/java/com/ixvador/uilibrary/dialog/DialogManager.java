package com.ixvador.uilibrary.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvador.uilibrary.R;
import com.ixvador.uilibrary.base.UiDialog;
import com.ixvador.uilibrary.dialog.listener.OnInputDialogClickListener;

/** Builders of the module's dialogs. A button with no listener closes its dialog. */
public class DialogManager {

    public static InputDialogBuilder getInputDialogBuilder(Context context) {
        return new InputDialogBuilder(context);
    }

    /** A title, one input and two buttons, each handed the text typed. */
    public static class InputDialogBuilder {
        private final Context context;
        private String title = "";
        private String hintTxt = "";
        private boolean isInputNumber;
        private String rightBtnTxt = "确定";
        private OnInputDialogClickListener leftListener;
        private OnInputDialogClickListener rightListener;

        InputDialogBuilder(Context context) {
            this.context = context;
        }

        public InputDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public InputDialogBuilder setHintTxt(String hintTxt) {
            this.hintTxt = hintTxt;
            return this;
        }

        public InputDialogBuilder setIsInputNumber(boolean isInputNumber) {
            this.isInputNumber = isInputNumber;
            return this;
        }

        public InputDialogBuilder setRightBtnTxt(String rightBtnTxt) {
            this.rightBtnTxt = rightBtnTxt;
            return this;
        }

        public InputDialogBuilder setLeftListener(OnInputDialogClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public InputDialogBuilder setRightListener(OnInputDialogClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public UiDialog build() {
            final UiDialog dialog = new UiDialog(context, R.layout.ui_dialog_input);
            ((TextView) dialog.findViewById(R.id.ui_title)).setText(title);
            final EditText input = dialog.findViewById(R.id.ui_input);
            input.setHint(hintTxt);
            if (isInputNumber) {
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            TextView right = dialog.findViewById(R.id.ui_right);
            right.setText(rightBtnTxt);
            bind(dialog, dialog.findViewById(R.id.ui_left), leftListener, input);
            bind(dialog, right, rightListener, input);
            return dialog;
        }

        private void bind(final UiDialog dialog, View button, final OnInputDialogClickListener listener, final EditText input) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        dialog.dismiss();
                    } else {
                        listener.onClick(dialog, context, v, input.getText().toString());
                    }
                }
            });
        }
    }
}
