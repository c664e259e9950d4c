/*
 * Connects BankCardActivity to its layout. It stores the top bar and the list view in the
 * activity's fields and sends clicks on the add view to onViewClicked through a debounced
 * listener. unbind clears the fields and the listener and may run only once.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View[] clickViews;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // The lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    // The debouncing listener drops a second tap that arrives before the first is handled, so the
    // bind screen opens only once.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mAddTv, "method 'onViewClicked'")
    };
    // There is only one click view, so index 0 is set directly instead of in a loop.
    clickViews[0].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListView = null;
    // Clearing the listener stops the add view from keeping the activity reachable after unbind.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
