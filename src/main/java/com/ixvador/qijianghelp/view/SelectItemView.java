/*
 * Inflates its row layout into itself and fills both text views from the XML attributes leftTxt
 * and rightTxt. Afterwards only the right value can be changed or read, through setRightTxt and
 * getRightTxt.
 */
package com.ixvador.qijianghelp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.miaoyin.R;

/** A settings row: its title (attribute leftTxt) on the left, a value on the right. */
public class SelectItemView extends RelativeLayout {
    private final TextView mRightTv;

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_select_item, this, true);
        mRightTv = findViewById(R.id.item_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectItemView);
        ((TextView) findViewById(R.id.item_left)).setText(a.getString(R.styleable.SelectItemView_leftTxt));
        mRightTv.setText(a.getString(R.styleable.SelectItemView_rightTxt));
        // The TypedArray must be recycled once read, and an attribute left out of the XML yields
        // null, which shows as empty text.
        a.recycle();
    }

    public void setRightTxt(String text) {
        mRightTv.setText(text);
    }

    public String getRightTxt() {
        return mRightTv.getText().toString();
    }
}
