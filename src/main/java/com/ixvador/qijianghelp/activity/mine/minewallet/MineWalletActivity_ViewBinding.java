/*
 * Connects MineWalletActivity to its layout. The constructor looks up the top bar and the balance
 * text by id and writes them into the activity's fields. It then routes clicks on the withdraw and
 * bank views to onViewClicked through one shared debounced listener. unbind undoes all of this and
 * may run only once.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  private View[] clickViews;

  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // The decor view is the root for every lookup, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap opens only one screen.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mWithdrawTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mBankTv, "method 'onViewClicked'")
    };
    // The bound 2 matches the length of clickViews; adding a click view means changing both.
    for (int i = 0; i < 2; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    MineWalletActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBalanceTv = null;
    // Removing the listeners stops the views from holding the activity through the listener after
    // unbinding.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
