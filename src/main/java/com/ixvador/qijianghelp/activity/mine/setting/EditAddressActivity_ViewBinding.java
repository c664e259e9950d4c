/*
 * Binds EditAddressActivity's six fields to views found under a root view. A tap on the city view
 * goes to the activity's click method through a debouncing listener. unbind clears every field,
 * detaches that listener and drops the target, so a second call throws.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View mTvCityView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The search root is the window's decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    // Only the city view carries a click binding, so it is the only view stored for unbind.
    view = Utils.findRequiredView(source, R.id.mTvCity, "field 'mTvCity' and method 'click'");
    target.mTvCity = Utils.castView(view, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    mTvCityView = view;
    // Debouncing ignores a tap that arrives before the previous one is handled, so click runs once
    // per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // The target being null means bindings were already cleared, and a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvCity = null;
    target.mEtAddress = null;
    target.mSwitch = null;

    // Detaching the listener releases the anonymous class that holds the activity reference.
    mTvCityView.setOnClickListener(null);
    mTvCityView = null;
  }
}
