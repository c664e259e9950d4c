/*
 * Binds LoginActivity's views from a layout root. The constructor looks up five fields by resource
 * id and routes taps on four views to target.onViewClicked with the tapped view. unbind clears
 * both the fields and the listeners. Each lookup is required, so binding fails if the layout lacks
 * an id or has a different view class. The mPhoneNextButton id is stored as mPhoneLoginButton and
 * is also one of the clickable views.
 */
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

  /**
   * Holds the views that received listeners, so that unbind can detach them.
   */
  private View[] clickViews;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mPhoneEv = Utils.findRequiredViewAsType(source, R.id.mPhoneEv, "field 'mPhoneEv'", EditText.class);
    target.mPhoneLoginButton = Utils.findRequiredViewAsType(source, R.id.mPhoneNextButton, "field 'mPhoneLoginButton'", TextView.class);
    target.xy_tv = Utils.findRequiredViewAsType(source, R.id.login_user_xy, "field 'xy_tv'", TextView.class);
    target.ys_tv = Utils.findRequiredViewAsType(source, R.id.login_user_ys, "field 'ys_tv'", TextView.class);
    target.mWxLoginLl = Utils.findRequiredViewAsType(source, R.id.mWxLoginLl, "field 'mWxLoginLl'", LinearLayout.class);
    // One debouncing listener is shared by all four views. onViewClicked gets the tapped view and
    // can branch on its id, and repeat taps that arrive before the first is handled are ignored.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mPhoneNextButton, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mWxLoginLl, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.login_user_xy, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.login_user_ys, "method 'onViewClicked'")
    };
    // The bound of 4 must match the array length. Adding a clickable view means changing both.
    for (int i = 0; i < 4; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEv = null;
    target.mPhoneLoginButton = null;
    target.xy_tv = null;
    target.ys_tv = null;
    target.mWxLoginLl = null;
    // Detaching the listeners removes the views' references to the target through the shared
    // listener.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
