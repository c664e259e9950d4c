/*
 * ButterKnife binding for SettingForgetPasswordActivity. It looks up each annotated view under the
 * given root, assigns it to the activity's fields, and attaches debouncing click listeners that
 * forward to onViewClicked. The clickable views are also kept here so unbind can detach their
 * listeners. unbind then clears every field so the activity no longer references the views.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class SettingForgetPasswordActivity_ViewBinding implements Unbinder {
    private SettingForgetPasswordActivity target;

    private View mGetCodeBtnView;
    private View mSaveTvView;

    /**
     * Uses the window's decor view as the root to search for views.
     */
    public SettingForgetPasswordActivity_ViewBinding(SettingForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingForgetPasswordActivity_ViewBinding(final SettingForgetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is not found or the view has
        // the wrong type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
        target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.mPhoneCode, "field 'mPhoneCode'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.mEtPwd, "field 'mEtPwd'", EditText.class);
        target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.mEtRePwd, "field 'mEtRePwd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.mGetCodeBtn, "field 'mGetCodeBtn' and method 'onViewClicked'");
        target.mGetCodeBtn = Utils.castView(view, R.id.mGetCodeBtn, "field 'mGetCodeBtn'", TextView.class);
        mGetCodeBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onViewClicked'");
        target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
        mSaveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingForgetPasswordActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mPhoneCode = null;
        target.mEtPhone = null;
        target.mEtPwd = null;
        target.mEtRePwd = null;
        target.mGetCodeBtn = null;
        target.mSaveTv = null;

        // Removing the listeners means the views no longer hold this binding and, through it, the
        // activity.
        mGetCodeBtnView.setOnClickListener(null);
        mGetCodeBtnView = null;
        mSaveTvView.setOnClickListener(null);
        mSaveTvView = null;
    }
}
