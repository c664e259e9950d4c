/*
 * Binds SuppleInfoActivity's birthday field and next button from a layout root. Taps on both go to
 * target.onViewClicked with the tapped view. unbind nulls both fields, detaches the listeners and
 * throws if it is called again.
 */
package com.ixvador.qijianghelp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class SuppleInfoActivity_ViewBinding implements Unbinder {
  private SuppleInfoActivity target;

  private View[] clickViews;

  public SuppleInfoActivity_ViewBinding(SuppleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuppleInfoActivity_ViewBinding(final SuppleInfoActivity target, View source) {
    this.target = target;

    target.birthday_et = Utils.findRequiredViewAsType(source, R.id.birthday_select, "field 'birthday_et'", EditText.class);
    target.next_tv = Utils.findRequiredViewAsType(source, R.id.mApplyNextButton, "field 'next_tv'", TextView.class);
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The birthday EditText is both a field and a click target, so taps on it reach onViewClicked.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.birthday_select, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mApplyNextButton, "method 'onViewClicked'")
    };
    // The bound of 2 matches the two views in the array.
    for (int i = 0; i < 2; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    SuppleInfoActivity target = this.target;
    // Fails fast on a repeated unbind instead of touching a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthday_et = null;
    target.next_tv = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
