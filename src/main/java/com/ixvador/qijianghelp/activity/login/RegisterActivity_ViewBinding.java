/*
 * Connects RegisterActivity's registration layout to the activity's fields and its click handler.
 * The constructor looks up eleven views under the given root and writes each into a field of the
 * activity. Seven of them also get click listeners that forward to the one onViewClicked method.
 * The binding keeps those seven views so that unbind can remove their listeners and clear every
 * field. unbind works once; a second call throws IllegalStateException.
 */
package com.ixvador.qijianghelp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared by unbind, so a null value
   * here means the bindings were already released.
   */
  private RegisterActivity target;

  /**
   * This field and the six View fields below it hold the views that received click listeners, so
   * unbind can detach exactly those listeners later.
   */
  private View mBackIvView;

  private View mGetCodeBtnView;

  private View mPwdLawsIvView;

  private View mPwd2LawsIvView;

  private View mAccountLoginButtonView;

  private View mIsCheckUserXieYiTvView;

  private View mUserXieYiTvView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * found. The layout must already be set on the activity, or the lookups below throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message that findRequiredView throws when the
    // id is missing from the hierarchy.
    view = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView. A layout change to another widget type
    // makes it throw here rather than fail later.
    target.mBackIv = Utils.castView(view, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // The listener forwards to the shared onViewClicked, which has to tell the seven clickable
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two edit texts, and the two password fields below, are only found and cast. No
    // listener is attached to them, so unbind just sets them to null.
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
    view = Utils.findRequiredView(source, R.id.mIsCheckUserXieYiTv, "field 'mIsCheckUserXieYiTv' and method 'onViewClicked'");
    target.mIsCheckUserXieYiTv = Utils.castView(view, R.id.mIsCheckUserXieYiTv, "field 'mIsCheckUserXieYiTv'", AppCompatCheckedTextView.class);
    mIsCheckUserXieYiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserXieYiTv, "field 'mUserXieYiTv' and method 'onViewClicked'");
    target.mUserXieYiTv = Utils.castView(view, R.id.mUserXieYiTv, "field 'mUserXieYiTv'", TextView.class);
    mUserXieYiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before doing any cleanup, so a second
    // unbind call hits the check above and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released after unbind.
    target.mBackIv = null;
    target.mPhoneEv = null;
    target.mPhoneCode = null;
    target.mGetCodeBtn = null;
    target.mPwdEv = null;
    target.mPwdLawsIv = null;
    target.mPwd2Ev = null;
    target.mPwd2LawsIv = null;
    target.mAccountLoginButton = null;
    target.mIsCheckUserXieYiTv = null;
    target.mUserXieYiTv = null;

    // Removing each listener matters because the anonymous listeners capture the final target
    // parameter. A listener left on a view would keep the activity reachable.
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
    mIsCheckUserXieYiTvView.setOnClickListener(null);
    mIsCheckUserXieYiTvView = null;
    mUserXieYiTvView.setOnClickListener(null);
    mUserXieYiTvView = null;
  }
}
