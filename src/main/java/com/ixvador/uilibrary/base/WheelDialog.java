package com.ixvador.uilibrary.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvador.uilibrary.R;

import java.util.List;

/** A title, a row of wheels side by side, and 取消 (closes) / 确定 buttons. */
public class WheelDialog extends UiDialog {
    private final LinearLayout wheels;

    public WheelDialog(Context context, String title) {
        super(context, R.layout.ui_dialog_wheel);
        TextView titleView = findViewById(R.id.ui_title);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        wheels = findViewById(R.id.ui_wheels);
        findViewById(R.id.ui_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** A new wheel, as wide as each of the others. */
    public NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows these values on the wheel, without wrapping, and selects one (clamped to the values). */
    public static void setValues(NumberPicker wheel, List<String> values, int selected) {
        String[] shown = values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        findViewById(R.id.ui_right).setOnClickListener(listener);
    }

    /** Shows along the bottom edge of the screen at its full width. */
    public void setAtBottom() {
        View box = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        box.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
