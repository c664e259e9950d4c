/*
 * Binds ChangeLoginPwdActivity's fields to views found under a root view. Taps on the save and
 * forgot-password views go to the activity's onViewClicked through debouncing listeners. unbind
 * clears the fields, detaches both listeners and drops the target, so a second call throws.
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

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  private View mSaveTvView;

  private View mForgetPasswordTvView;

  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    // The decor view is the search root, so this works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    // Save is found once and used both to fill mSaveTv and to attach the click listener.
    view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
    mSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mForgetPasswordTv, "field 'mForgetPasswordTv' and method 'onViewClicked'");
    target.mForgetPasswordTv = Utils.castView(view, R.id.mForgetPasswordTv, "field 'mForgetPasswordTv'", TextView.class);
    mForgetPasswordTvView = view;
    // The debounced listener ignores a tap arriving before the previous one is handled, which
    // keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.mEtOldPwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.mEtNewPwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtReNewPwd = Utils.findRequiredViewAsType(source, R.id.mEtReNewPwd, "field 'mEtReNewPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeLoginPwdActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSaveTv = null;
    target.mForgetPasswordTv = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtReNewPwd = null;

    // Both stored views lose their listeners, so nothing still points back at the activity.
    mSaveTvView.setOnClickListener(null);
    mSaveTvView = null;
    mForgetPasswordTvView.setOnClickListener(null);
    mForgetPasswordTvView = null;
  }
}
