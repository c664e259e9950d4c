/*
 * Wires BindBankCardActivity's annotated view fields to views found under a source view, and
 * routes clicks on the bank label and the get-code button to the activity's click method. unbind
 * reverses this by nulling the fields and removing both listeners.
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

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null state is what makes a second unbind throw.
   */
  private BindBankCardActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity field is cleared.
   */
  private View mTvBankNameView;

  private View mGetCodeBtnView;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // With no source given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtIDCard = Utils.findRequiredViewAsType(source, R.id.mEtIDCard, "field 'mEtIDCard'", EditText.class);
    target.mEtBankCard = Utils.findRequiredViewAsType(source, R.id.mEtBankCard, "field 'mEtBankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvBankName, "field 'mTvBankName' and method 'click'");
    target.mTvBankName = Utils.castView(view, R.id.mTvBankName, "field 'mTvBankName'", TextView.class);
    mTvBankNameView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap produces one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCodeBtn, "field 'mGetCodeBtn' and method 'click'");
    target.mGetCodeBtn = Utils.castView(view, R.id.mGetCodeBtn, "field 'mGetCodeBtn'", TextView.class);
    mGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtName = null;
    target.mEtIDCard = null;
    target.mEtBankCard = null;
    target.mTvBankName = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mGetCodeBtn = null;

    // Removing listeners drops the anonymous listener's reference to the activity.
    mTvBankNameView.setOnClickListener(null);
    mTvBankNameView = null;
    mGetCodeBtnView.setOnClickListener(null);
    mGetCodeBtnView = null;
  }
}
