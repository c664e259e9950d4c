/*
 * Connects ChangeBindPhoneActivity's annotated fields to views found under a root view. It also
 * routes taps on the two send-code buttons and the save button to the activity's onViewClicked
 * through debouncing listeners. unbind undoes both steps: it clears the fields and listeners and
 * drops the target, so a second call throws.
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

public class ChangeBindPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindPhoneActivity target;

  /**
   * Kept so unbind can detach this view's click listener later.
   */
  private View mGetCodeBtnView;

  private View mNewGetCodeBtnView;

  private View mSaveTvView;

  public ChangeBindPhoneActivity_ViewBinding(ChangeBindPhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindPhoneActivity_ViewBinding(final ChangeBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is absent or the view has the wrong type. The quoted
    // description is what appears in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.mCodeTv, "field 'mCodeTv'", TextView.class);
    target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.mPhoneCode, "field 'mPhoneCode'", EditText.class);
    target.mNewPhoneCode = Utils.findRequiredViewAsType(source, R.id.mNewPhoneCode, "field 'mNewPhoneCode'", EditText.class);
    // The view is looked up once, then cast for the field and reused for the listener below.
    view = Utils.findRequiredView(source, R.id.mGetCodeBtn, "field 'mGetCodeBtn' and method 'onViewClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.mGetCodeBtn, "field 'mGetCodeBtn'", TextView.class);
    mGetCodeBtnView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNewGetCodeBtn, "field 'mNewGetCodeBtn' and method 'onViewClicked'");
    target.mNewGetCodeBtn = Utils.castView(view, R.id.mNewGetCodeBtn, "field 'mNewGetCodeBtn'", TextView.class);
    mNewGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
    mSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtOld = Utils.findRequiredViewAsType(source, R.id.edit_old_mobile, "field 'mEtOld'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.edit_new_mobile, "field 'mEtNew'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeBindPhoneActivity target = this.target;
    // A cleared target means unbind already ran, so the repeat call fails loudly instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a later call hits the check above.
    this.target = null;

    target.mTopBar = null;
    target.mCodeTv = null;
    target.mPhoneCode = null;
    target.mNewPhoneCode = null;
    target.mGetCodeBtn = null;
    target.mNewGetCodeBtn = null;
    target.mSaveTv = null;
    target.mEtOld = null;
    target.mEtNew = null;

    // Removing listeners stops the views from keeping the activity reachable through the anonymous
    // listener classes.
    mGetCodeBtnView.setOnClickListener(null);
    mGetCodeBtnView = null;
    mNewGetCodeBtnView.setOnClickListener(null);
    mNewGetCodeBtnView = null;
    mSaveTvView.setOnClickListener(null);
    mSaveTvView = null;
  }
}
