/*
 * Binds PropShopActivity's top bar and list view from a layout root, and clears them on unbind. It
 * sets up no click handling. Both lookups are required, so the layout must contain mTopBar and
 * mListView with matching view classes.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class PropShopActivity_ViewBinding implements Unbinder {
  private PropShopActivity target;

  public PropShopActivity_ViewBinding(PropShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropShopActivity_ViewBinding(final PropShopActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PropShopActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListView = null;
  }
}
