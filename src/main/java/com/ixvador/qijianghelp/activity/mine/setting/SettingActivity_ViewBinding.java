/*
 * Connects SettingActivity to its layout. It stores the top bar, five SelectItemView rows, the
 * auto-login QMUI list item and the save text in the activity's fields. Seven of these views also
 * send clicks through one debounced listener to onViewClicked, which tells them apart by the
 * clicked view. unbind clears the fields and the listeners and may run only once.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.SelectItemView;
import com.ixvador.qijianghelp.view.TopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View[] clickViews;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    // The rows mItem1 to mItem5 must be SelectItemView in the layout; a view of another type makes
    // the lookup throw.
    target.mItem1 = Utils.findRequiredViewAsType(source, R.id.mItem1, "field 'mItem1'", SelectItemView.class);
    target.mItem2 = Utils.findRequiredViewAsType(source, R.id.mItem2, "field 'mItem2'", SelectItemView.class);
    target.mItem3 = Utils.findRequiredViewAsType(source, R.id.mItem3, "field 'mItem3'", SelectItemView.class);
    target.mItem4 = Utils.findRequiredViewAsType(source, R.id.mItem4, "field 'mItem4'", SelectItemView.class);
    target.mItem5 = Utils.findRequiredViewAsType(source, R.id.mItem5, "field 'mItem5'", SelectItemView.class);
    // btnAutoLogin is a QMUICommonListItemView and is also a click target below.
    target.btnAutoLogin = Utils.findRequiredViewAsType(source, R.id.btnAutoLogin, "field 'btnAutoLogin'", QMUICommonListItemView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
    // One debounced listener serves all seven views, so a quick second tap on any of them is
    // dropped until the first is handled.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each clickable view is looked up a second time by the same id, so these are the same view
    // objects stored in the fields above.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mItem1, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem2, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem3, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem4, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem5, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mSaveTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.btnAutoLogin, "method 'onViewClicked'")
    };
    // The bound 7 matches the length of clickViews; adding or removing a click view means changing
    // both.
    for (int i = 0; i < 7; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mItem1 = null;
    target.mItem2 = null;
    target.mItem3 = null;
    target.mItem4 = null;
    target.mItem5 = null;
    target.btnAutoLogin = null;
    target.mSaveTv = null;
    // Clearing the listeners drops the listener's hold on the activity after unbind.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
