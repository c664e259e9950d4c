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

/**
 * Binds RegisterActivity's views and sends clicks on seven of them to onViewClicked. unbind undoes
 * this once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views with a click listener are also kept here, so unbind can detach the listeners after the
   * target's fields are nulled.
   */
  private View view7f0903ba;

  private View view7f0903df;

  private View view7f090422;

  private View view7f090420;

  private View view7f0903b4;

  private View view7f0903e6;

  private View view7f090458;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    view7f0903ba = view;
    // Each bound view gets its own DebouncingOnClickListener, which drops rapid repeat clicks
    // before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields get no listener, so they need no view field here.
    target.mPhoneEv = Utils.findRequiredViewAsType(source, R.id.mPhoneEv, "field 'mPhoneEv'", EditText.class);
    target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.mPhoneCode, "field 'mPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCodeBtn, "field 'mGetCodeBtn' and method 'onViewClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.mGetCodeBtn, "field 'mGetCodeBtn'", TextView.class);
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdEv = Utils.findRequiredViewAsType(source, R.id.mPwdEv, "field 'mPwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPwdLawsIv, "field 'mPwdLawsIv' and method 'onViewClicked'");
    target.mPwdLawsIv = Utils.castView(view, R.id.mPwdLawsIv, "field 'mPwdLawsIv'", ImageView.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwd2Ev = Utils.findRequiredViewAsType(source, R.id.mPwd2Ev, "field 'mPwd2Ev'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPwd2LawsIv, "field 'mPwd2LawsIv' and method 'onViewClicked'");
    target.mPwd2LawsIv = Utils.castView(view, R.id.mPwd2LawsIv, "field 'mPwd2LawsIv'", ImageView.class);
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAccountLoginButton, "field 'mAccountLoginButton' and method 'onViewClicked'");
    target.mAccountLoginButton = Utils.castView(view, R.id.mAccountLoginButton, "field 'mAccountLoginButton'", TextView.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIsCheckUserXieYiTv, "field 'mIsCheckUserXieYiTv' and method 'onViewClicked'");
    target.mIsCheckUserXieYiTv = Utils.castView(view, R.id.mIsCheckUserXieYiTv, "field 'mIsCheckUserXieYiTv'", AppCompatCheckedTextView.class);
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserXieYiTv, "field 'mUserXieYiTv' and method 'onViewClicked'");
    target.mUserXieYiTv = Utils.castView(view, R.id.mUserXieYiTv, "field 'mUserXieYiTv'", TextView.class);
    view7f090458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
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
    target.mIsCheckUserXieYiTv = null;
    target.mUserXieYiTv = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
  }
}
