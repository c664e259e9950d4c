package com.ixvador.qijianghelp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View mPhoneNextButtonView;

  private View mWxLoginLlView;

  private View login_user_xyView;

  private View login_user_ysView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEv = Utils.findRequiredViewAsType(source, R.id.mPhoneEv, "field 'mPhoneEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPhoneNextButton, "field 'mPhoneLoginButton' and method 'onViewClicked'");
    target.mPhoneLoginButton = Utils.castView(view, R.id.mPhoneNextButton, "field 'mPhoneLoginButton'", TextView.class);
    mPhoneNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_xy, "field 'xy_tv' and method 'onViewClicked'");
    target.xy_tv = Utils.castView(view, R.id.login_user_xy, "field 'xy_tv'", TextView.class);
    login_user_xyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_ys, "field 'ys_tv' and method 'onViewClicked'");
    target.ys_tv = Utils.castView(view, R.id.login_user_ys, "field 'ys_tv'", TextView.class);
    login_user_ysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWxLoginLl, "field 'mWxLoginLl' and method 'onViewClicked'");
    target.mWxLoginLl = Utils.castView(view, R.id.mWxLoginLl, "field 'mWxLoginLl'", LinearLayout.class);
    mWxLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEv = null;
    target.mPhoneLoginButton = null;
    target.xy_tv = null;
    target.ys_tv = null;
    target.mWxLoginLl = null;

    mPhoneNextButtonView.setOnClickListener(null);
    mPhoneNextButtonView = null;
    mWxLoginLlView.setOnClickListener(null);
    mWxLoginLlView = null;
    login_user_xyView.setOnClickListener(null);
    login_user_xyView = null;
    login_user_ysView.setOnClickListener(null);
    login_user_ysView = null;
  }
}
