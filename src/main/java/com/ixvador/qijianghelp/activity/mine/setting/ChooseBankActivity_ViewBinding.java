/*
 * Connects ChooseBankActivity to its layout by storing the top bar and list view, found by id, in
 * the activity's fields. unbind clears them and may run only once. It sets no listeners.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    // The lookups start from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBankActivity_ViewBinding(final ChooseBankActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ChooseBankActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListView = null;
  }
}
