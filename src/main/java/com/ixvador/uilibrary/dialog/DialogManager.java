/*
 * Provides a static factory for each kind of dialog in the module: input, content or notice, list,
 * single wheel, date/time and address. Each factory returns a builder that only stores values from
 * its chained setters until build() is called. build() creates the dialog, fills its views and
 * wires the buttons. Buttons are wired through a shared rule in bind: a null listener makes the
 * button dismiss the dialog, otherwise the listener is called and this code does not dismiss
 * anything. Wheel-based dialogs come from WheelDialog subclasses or from a WheelDialog set up
 * here; the others inflate a UiDialog layout.
 */
package com.ixvador.uilibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvador.uilibrary.R;
import com.ixvador.uilibrary.base.UiDialog;
import com.ixvador.uilibrary.base.WheelDialog;
import com.ixvador.uilibrary.dialog.Been.ItemBeen;
import com.ixvador.uilibrary.dialog.address.AddressChooseDialog;
import com.ixvador.uilibrary.dialog.address.TYPE;
import com.ixvador.uilibrary.dialog.listener.OnAddressListener;
import com.ixvador.uilibrary.dialog.listener.OnDialogClickListener;
import com.ixvador.uilibrary.dialog.listener.OnInputDialogClickListener;
import com.ixvador.uilibrary.dialog.listener.OnOneWheelDialogClickListener;
import com.ixvador.uilibrary.dialog.listener.OnTimeChooseListener;

import java.util.ArrayList;
import java.util.List;

/** Builders of the module's dialogs. A button with no listener closes its dialog. */
public class DialogManager {

    public static InputDialogBuilder getInputDialogBuilder(Context context) {
        return new InputDialogBuilder(context);
    }

    /**
     * The content dialog with its left button shown; that button can only close the dialog, and
     * only the right button's listener can be set.
     */
    public static UniversalDialogBuilder getUniversalDialogBuilder(Context context) {
        return new UniversalDialogBuilder(context, true);
    }

    /** A notice: a text and only the right button. */
    public static UniversalDialogBuilder getPublicNoticeCircleDialogBuilder(Context context) {
        return new UniversalDialogBuilder(context, false);
    }

    public static PublicListDialogBuilder getPublicListDialogBuilder(Context context) {
        return new PublicListDialogBuilder(context);
    }

    public static OneWheelChooseDialogBuilder getOneWheelChooseDialogBuilder(Context context) {
        return new OneWheelChooseDialogBuilder(context);
    }

    public static TimeChooseDialogBuilder getTimeChooseDialogBuilder(Context context) {
        return new TimeChooseDialogBuilder(context);
    }

    public static AddressChooseDialogBuilder getAddressChooseDialogBuilder(Context context) {
        return new AddressChooseDialogBuilder(context);
    }

    /**
     * Wires a button with the module's common rule: with no listener a tap dismisses the dialog;
     * with a listener, the tap is handed over together with the dialog and context, and the dialog
     * stays open unless the listener closes it.
     */
    private static void bind(final Dialog dialog, final Context context, View button, final OnDialogClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is captured when bind runs, so a listener set on the builder after
                // build() has no effect on this dialog.
                if (listener == null) {
                    dialog.dismiss();
                } else {
                    listener.onClick(dialog, context, v);
                }
            }
        });
    }

    /**
     * Shared by both content-dialog factories; hasLeft is true for the universal dialog and false
     * for the notice.
     */
    private static UiDialog buildContentDialog(Context context, String contentTxt, String rightBtnTxt,
                                               OnDialogClickListener rightListener, boolean hasLeft) {
        UiDialog dialog = new UiDialog(context, R.layout.ui_dialog_content);
        ((TextView) dialog.findViewById(R.id.ui_content)).setText(contentTxt);
        TextView right = dialog.findViewById(R.id.ui_right);
        right.setText(rightBtnTxt);
        // The right button receives the caller's listener, or null if none was set, in which case
        // it just closes the dialog.
        bind(dialog, context, right, rightListener);
        View left = dialog.findViewById(R.id.ui_left);
        // The left button gets no listener, so when shown it only dismisses. When hasLeft is false
        // it is set to GONE rather than INVISIBLE, so it takes up no space and the right button is
        // left alone.
        if (hasLeft) {
            bind(dialog, context, left, null);
        } else {
            left.setVisibility(View.GONE);
        }
        return dialog;
    }

    /** A title, one input and two buttons, each handed the text typed. */
    public static class InputDialogBuilder {
        private final Context context;
        /**
         * Title and hint default to "", so a dialog built without them shows empty text rather
         * than failing on null.
         */
        private String title = "";
        private String hintTxt = "";
        /**
         * False keeps whatever input type the layout gives the field; only true switches it to
         * TYPE_CLASS_NUMBER.
         */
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

        /**
         * Inflates the input layout, sets title and hint, then wires both buttons so each receives
         * the field's text. The left button's label comes from the layout because this builder has
         * no setter for it.
         */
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
            // Calls this builder's own four-argument bind, which hides the outer bind inside this
            // class; it needs the EditText so it can read the text.
            bind(dialog, dialog.findViewById(R.id.ui_left), leftListener, input);
            bind(dialog, right, rightListener, input);
            return dialog;
        }

        /**
         * Same rule as the outer bind (a null listener dismisses), but the listener also gets the
         * input's text.
         */
        private void bind(final UiDialog dialog, View button, final OnInputDialogClickListener listener, final EditText input) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        dialog.dismiss();
                    } else {
                        // The text is read at tap time, so the listener sees what is in the field
                        // at that moment; an untouched field gives "".
                        listener.onClick(dialog, context, v, input.getText().toString());
                    }
                }
            });
        }
    }

    /** A text and two buttons: 取消 closes, the right one (确定 unless set) calls its listener. */
    public static class UniversalDialogBuilder {
        private final Context context;
        private String contentTxt = "";
        private String rightBtnTxt = "确定";
        private OnDialogClickListener rightListener;
        /**
         * Fixed by the factory that created the builder: true from getUniversalDialogBuilder,
         * false from getPublicNoticeCircleDialogBuilder.
         */
        private final boolean hasLeft;

        UniversalDialogBuilder(Context context, boolean hasLeft) {
            this.context = context;
            this.hasLeft = hasLeft;
        }

        public UniversalDialogBuilder setContentTxt(String contentTxt) {
            this.contentTxt = contentTxt;
            return this;
        }

        public UniversalDialogBuilder setRightBtnTxt(String rightBtnTxt) {
            this.rightBtnTxt = rightBtnTxt;
            return this;
        }

        public UniversalDialogBuilder setRightListener(OnDialogClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public UiDialog build() {
            return buildContentDialog(context, contentTxt, rightBtnTxt, rightListener, hasLeft);
        }
    }

    /** A list of rows, one per item, each calling its item's listener when tapped. */
    public static class PublicListDialogBuilder {
        private final Context context;
        /**
         * Rows appear in the order addItem was called; the same item added twice gives two rows.
         */
        private final List<ItemBeen> items = new ArrayList<>();

        PublicListDialogBuilder(Context context) {
            this.context = context;
        }

        public PublicListDialogBuilder addItem(ItemBeen item) {
            items.add(item);
            return this;
        }

        /**
         * Inflates one row per item into the vertical container; with no items the dialog opens
         * with an empty list.
         */
        public UiDialog build() {
            UiDialog dialog = new UiDialog(context, R.layout.ui_dialog_list);
            LinearLayout list = dialog.findViewById(R.id.ui_list);
            LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
            for (int i = 0; i < items.size(); i++) {
                // Inflated with the list as parent but not attached, so the row's layout params
                // come from the container; addView below attaches it.
                View row = inflater.inflate(R.layout.ui_item_list, list, false);
                // Divider lines are hidden on the first row, so they only appear between rows.
                // With three items the dividers show on rows 1 and 2.
                row.findViewById(R.id.ui_line).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                TextView label = row.findViewById(R.id.ui_item);
                label.setText(items.get(i).getLabel());
                // Only the label is clickable, not the whole row. An item whose listener is null
                // makes its row close the dialog.
                bind(dialog, context, label, items.get(i).getListener());
                list.addView(row);
            }
            return dialog;
        }
    }

    /** One wheel of texts; 确定 hands over the text chosen and its position. */
    public static class OneWheelChooseDialogBuilder {
        private final Context context;
        private String title = "";
        /**
         * Starts empty; setDatas keeps the caller's list rather than copying it here.
         */
        private List<String> datas = new ArrayList<>();
        private OnOneWheelDialogClickListener rightListener;

        OneWheelChooseDialogBuilder(Context context) {
            this.context = context;
        }

        public OneWheelChooseDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OneWheelChooseDialogBuilder setDatas(ArrayList<String> datas) {
            this.datas = datas;
            return this;
        }

        public OneWheelChooseDialogBuilder setRightListener(OnOneWheelDialogClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public WheelDialog build() {
            final WheelDialog dialog = new WheelDialog(context, title);
            final NumberPicker wheel = dialog.addWheel();
            // The wheel always starts at position 0, the first text.
            WheelDialog.setValues(wheel, datas, 0);
            dialog.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, or with nothing to choose, 确定 just closes the dialog, so
                    // datas.get is never called on an empty list.
                    if (rightListener == null || datas.isEmpty()) {
                        dialog.dismiss();
                    } else {
                        // The wheel's value is used as an index into datas. For datas ["a", "b",
                        // "c"] with the wheel on its second entry, the listener gets "b" and 1.
                        rightListener.onClick(dialog, context, v, datas.get(wheel.getValue()), wheel.getValue());
                    }
                }
            });
            return dialog;
        }
    }

    /** A date (and, if asked, a time) chooser; see {@link TimeWheelChooseDialog}. */
    public static class TimeChooseDialogBuilder {
        private final Context context;
        private String title = "";
        private boolean isShowHour;
        private boolean isBeyondNow;
        /**
         * May stay null; the built dialog then closes on its right button instead of reporting the
         * choice.
         */
        private OnTimeChooseListener listener;

        TimeChooseDialogBuilder(Context context) {
            this.context = context;
        }

        public TimeChooseDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TimeChooseDialogBuilder setIsShowHour(boolean isShowHour) {
            this.isShowHour = isShowHour;
            return this;
        }

        /** True: nothing after today can be chosen. */
        public TimeChooseDialogBuilder setIsBeyondNow(boolean isBeyondNow) {
            this.isBeyondNow = isBeyondNow;
            return this;
        }

        public TimeChooseDialogBuilder setOnTimeChooseListener(OnTimeChooseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Flags are passed as they are when build is called; the dialog works out its wheels and
         * starting values in its own constructor.
         */
        public TimeWheelChooseDialog build() {
            return new TimeWheelChooseDialog(context, title, isShowHour, isBeyondNow, listener);
        }
    }

    /** An {@link AddressChooseDialog}, in the middle of the screen unless set to {@link TYPE#BOTTOM}. */
    public static class AddressChooseDialogBuilder {
        private final Context context;
        /**
         * "" (the default) matches no province, so the dialog opens on the first one in the data.
         */
        private String defaultProvince = "";
        /**
         * Any value other than BOTTOM, including null, leaves the dialog in the middle.
         */
        private TYPE type = TYPE.CENTER;
        private OnAddressListener rightListener;

        AddressChooseDialogBuilder(Context context) {
            this.context = context;
        }

        /** The province first shown: the first whose name starts with this ("重庆" finds "重庆市"). */
        public AddressChooseDialogBuilder setDefaultProvince(String defaultProvince) {
            this.defaultProvince = defaultProvince;
            return this;
        }

        public AddressChooseDialogBuilder setType(TYPE type) {
            this.type = type;
            return this;
        }

        public AddressChooseDialogBuilder setOnRightListener(OnAddressListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public UiDialog build() {
            AddressChooseDialog dialog = new AddressChooseDialog(context, defaultProvince, rightListener);
            // setAtBottom is called only for BOTTOM; CENTER needs no call because the dialog's
            // default is used.
            if (type == TYPE.BOTTOM) {
                dialog.setAtBottom();
            }
            return dialog;
        }
    }
}
