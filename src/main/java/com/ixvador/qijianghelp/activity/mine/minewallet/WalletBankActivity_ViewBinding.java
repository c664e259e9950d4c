/*
 * Connects WalletBankActivity to its layout. It stores the top bar, the refresh layout and the
 * recycler view, found by id, in the activity's fields. unbind clears them and may run only once.
 * It binds no click handlers.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletBankActivity_ViewBinding implements Unbinder {
  private WalletBankActivity target;

  public WalletBankActivity_ViewBinding(WalletBankActivity target) {
    // The lookups start from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WalletBankActivity_ViewBinding(final WalletBankActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'toolbar'", TopBar.class);
    // The field smartRefreshLayout is bound to the view with id refreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletBankActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
