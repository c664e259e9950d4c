package com.ixvador.qijianghelp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
  private SetLoginPwdActivity target;

  private View mAccountLoginButtonView;

  private View mBackIvView;

  private View mPwdLawsIvView;

  private View tvSkipView;

  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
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
    view = Utils.findRequiredView(source, R.id.mAccountLoginButton, "field 'mAccountLoginButton' and method 'onViewClicked'");
    target.mAccountLoginButton = Utils.castView(view, R.id.mAccountLoginButton, "field 'mAccountLoginButton'", TextView.class);
    mAccountLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPwdEv = null;
    target.mPwdLawsIv = null;
    target.mAccountLoginButton = null;

    mAccountLoginButtonView.setOnClickListener(null);
    mAccountLoginButtonView = null;
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mPwdLawsIvView.setOnClickListener(null);
    mPwdLawsIvView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
