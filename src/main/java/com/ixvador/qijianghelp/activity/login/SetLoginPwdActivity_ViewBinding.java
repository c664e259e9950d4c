/*
 * Binds SetLoginPwdActivity's back image, password field, mPwdLawsIv image and login button from a
 * layout root. Taps on those three clickable views and on tvSkip all go to target.onViewClicked
 * with the tapped view. Every lookup is required, so a layout missing any id fails at bind time.
 * unbind clears the four fields and detaches the four listeners, and it may run only once.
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

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
  private SetLoginPwdActivity target;

  private View[] clickViews;

  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    target.mPwdEv = Utils.findRequiredViewAsType(source, R.id.mPwdEv, "field 'mPwdEv'", EditText.class);
    target.mPwdLawsIv = Utils.findRequiredViewAsType(source, R.id.mPwdLawsIv, "field 'mPwdLawsIv'", ImageView.class);
    target.mAccountLoginButton = Utils.findRequiredViewAsType(source, R.id.mAccountLoginButton, "field 'mAccountLoginButton'", TextView.class);
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // tvSkip is looked up only to get a listener and has no field on the activity.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mAccountLoginButton, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mBackIv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mPwdLawsIv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'")
    };
    // The bound of 4 must equal the number of entries above.
    for (int i = 0; i < 4; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    SetLoginPwdActivity target = this.target;
    // The target is nulled before the fields, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPwdEv = null;
    target.mPwdLawsIv = null;
    target.mAccountLoginButton = null;
    // Removes the shared listener, which captures the target, from each view.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
