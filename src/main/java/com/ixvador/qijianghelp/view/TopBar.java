/*
 * Inflates the bar layout into itself and wires nothing on its own. The back text gets a click
 * action only when the screen calls initListener, setLeftClick or setOnLeftTextClickListener, and
 * the right text appears once setRightText gives it one. Each setter replaces the previous click
 * listener on its view, so the last call wins.
 */
package com.ixvador.qijianghelp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.miaoyin.R;

/** The title bar: back on the left, the title, an optional text action on the right. */
public class TopBar extends RelativeLayout {
    private final TextView mBackTv;
    private final TextView mTitleTv;
    private final TextView mRightTv;

    /**
     * Callback types for the two text actions, each of which passes the clicked view.
     */
    public interface onLeftTextClickListener {
        void onLeftTextClickListener(View view);
    }

    public interface onRightTextClickListener {
        void onRightTextClickListener(View view);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        mBackTv = findViewById(R.id.top_back);
        mTitleTv = findViewById(R.id.top_title);
        mRightTv = findViewById(R.id.top_right);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /** Back closes the screen. */
    public void initListener() {
        mBackTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /** Back closes the screen. */
    public void setLeftClick() {
        initListener();
    }

    /** Back no longer closes the screen; setOnLeftTextClickListener decides what it does. */
    public void clearLeftClick() {
        mBackTv.setOnClickListener(null);
    }

    public void setOnLeftTextClickListener(final onLeftTextClickListener listener) {
        // Replaces any finishing listener set by initListener.
        mBackTv.setOnClickListener(v -> listener.onLeftTextClickListener(v));
    }

    public void setRightText(String text) {
        mRightTv.setText(text);
        // The right text is made visible here and nowhere else in this class, so a bar that never
        // gets one keeps whatever visibility the layout gives it.
        mRightTv.setVisibility(VISIBLE);
    }

    public void setOnRightTextClickListener(final onRightTextClickListener listener) {
        mRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightTextClickListener(v);
            }
        });
    }
}
