/*
 * Connects ChangeUserNameActivity's annotated fields to views in its layout and sends save taps to
 * its onViewClicked. unbind reverses this. Building it before the layout exists fails, because
 * every required lookup throws an exception naming the field whose id is missing.
 */
package com.ixvador.qijianghelp.activity.mine.chang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class ChangeUserNameActivity_ViewBinding implements Unbinder {
    private ChangeUserNameActivity target;

    private View mSaveTvView;

    @UiThread
    public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
        // The single-argument form searches the activity window's decor view, which holds the
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserNameActivity_ViewBinding(final ChangeUserNameActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
        target.mUserNameEv = Utils.findRequiredViewAsType(source, R.id.mUserNameEv, "field 'mUserNameEv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onViewClicked'");
        target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
        mSaveTvView = view;
        // Taps go through a debouncing listener, which drops repeats arriving before the main
        // thread has handled the previous tap. This keeps one quick double tap from posting two
        // events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeUserNameActivity target = this.target;
        // Calling unbind a second time throws. Nulling the view fields and removing the click
        // listener stops the activity and its views from keeping each other reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mUserNameEv = null;
        target.mSaveTv = null;

        mSaveTvView.setOnClickListener(null);
        mSaveTvView = null;
    }
}
