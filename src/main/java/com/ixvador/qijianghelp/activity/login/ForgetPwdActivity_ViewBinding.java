/*
 * Connects ForgetPwdActivity's annotated fields and click handler to the views in its layout, and
 * later disconnects them. The constructor looks up each id under the root view and assigns the
 * typed view to the activity field. For the five clickable ids it also installs a debouncing
 * listener that forwards to onViewClicked, and it keeps each such view so unbind can detach it.
 * unbind may run once: it clears the target, nulls every view field and removes the listeners.
 */
package com.ixvador.qijianghelp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View mBackIvView;
  private View mGetCodeBtnView;
  private View mPwdLawsIvView;
  private View mPwd2LawsIvView;
  private View mAccountLoginButtonView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's view hierarchy.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv' and method 'onViewClicked'");
    // castView fails with the same kind of error if the found view is not an ImageView.
    target.mBackIv = Utils.castView(view, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler use the combined lookup-and-cast and keep no extra View
    // reference.
    target.mPhoneEv = Utils.findRequiredViewAsType(source, R.id.mPhoneEv, "field 'mPhoneEv'", EditText.class);
    target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.mPhoneCode, "field 'mPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCodeBtn, "field 'mGetCodeBtn' and method 'onViewClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.mGetCodeBtn, "field 'mGetCodeBtn'", TextView.class);
    mGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdEv = Utils.findRequiredViewAsType(source, R.id.mPwdEv, "field 'mPwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPwdLawsIv, "field 'mPwdLawsIv' and method 'onViewClicked'");
    target.mPwdLawsIv = Utils.castView(view, R.id.mPwdLawsIv, "field 'mPwdLawsIv'", ImageView.class);
    mPwdLawsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwd2Ev = Utils.findRequiredViewAsType(source, R.id.mPwd2Ev, "field 'mPwd2Ev'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPwd2LawsIv, "field 'mPwd2LawsIv' and method 'onViewClicked'");
    target.mPwd2LawsIv = Utils.castView(view, R.id.mPwd2LawsIv, "field 'mPwd2LawsIv'", ImageView.class);
    mPwd2LawsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAccountLoginButton, "field 'mAccountLoginButton' and method 'onViewClicked'");
    target.mAccountLoginButton = Utils.castView(view, R.id.mAccountLoginButton, "field 'mAccountLoginButton'", TextView.class);
    mAccountLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPhoneEv = null;
    target.mPhoneCode = null;
    target.mGetCodeBtn = null;
    target.mPwdEv = null;
    target.mPwdLawsIv = null;
    target.mPwd2Ev = null;
    target.mPwd2LawsIv = null;
    target.mAccountLoginButton = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mGetCodeBtnView.setOnClickListener(null);
    mGetCodeBtnView = null;
    mPwdLawsIvView.setOnClickListener(null);
    mPwdLawsIvView = null;
    mPwd2LawsIvView.setOnClickListener(null);
    mPwd2LawsIvView = null;
    mAccountLoginButtonView.setOnClickListener(null);
    mAccountLoginButtonView = null;
  }
}
