/*
 * Binds EditProfileActivity's twelve view fields from a layout root. Nine views, items 1 to 8 and
 * the save text, call target.onViewClicked with the tapped view. The top bar, the avatar image and
 * mItem7Iv are bound as fields only. Each lookup is required and typed, so the layout must hold
 * every id with a matching view class or binding fails. unbind clears all twelve fields and the
 * nine listeners, and it may run only once.
 */
package com.ixvador.qijianghelp.activity.mine.chang;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.SelectItemView;
import com.ixvador.qijianghelp.view.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View[] clickViews;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.mUserIconIv, "field 'mUserIconIv'", QMUIRadiusImageView.class);
    // Items 1, 3 and 7 are RelativeLayouts, while items 2, 4, 5, 6 and 8 are SelectItemViews.
    // Changing a view's class in the layout means changing both the type here and the field in
    // EditProfileActivity.
    target.mItem1 = Utils.findRequiredViewAsType(source, R.id.mItem1, "field 'mItem1'", RelativeLayout.class);
    target.mItem2 = Utils.findRequiredViewAsType(source, R.id.mItem2, "field 'mItem2'", SelectItemView.class);
    target.mItem3 = Utils.findRequiredViewAsType(source, R.id.mItem3, "field 'mItem3'", RelativeLayout.class);
    target.mItem4 = Utils.findRequiredViewAsType(source, R.id.mItem4, "field 'mItem4'", SelectItemView.class);
    target.mItem5 = Utils.findRequiredViewAsType(source, R.id.mItem5, "field 'mItem5'", SelectItemView.class);
    target.mItem6 = Utils.findRequiredViewAsType(source, R.id.mItem6, "field 'mItem6'", SelectItemView.class);
    target.mItem7 = Utils.findRequiredViewAsType(source, R.id.mItem7, "field 'mItem7'", RelativeLayout.class);
    target.mItem8 = Utils.findRequiredViewAsType(source, R.id.mItem8, "field 'mItem8'", SelectItemView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
    // mItem7Iv sits beside mItem7 but has no listener; taps on mItem7 reach onViewClicked.
    target.mItem7Iv = Utils.findRequiredViewAsType(source, R.id.mItem7Iv, "field 'mItem7Iv'", ImageView.class);
    // A single listener serves all nine views, so onViewClicked must branch on the view's id.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Order does not change behaviour: mSaveTv comes before mItem8 here, but each tap passes its
    // own view.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mItem1, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem2, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem3, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem4, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem5, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem6, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem7, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mSaveTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mItem8, "method 'onViewClicked'")
    };
    // The bound of 9 must equal the array length, or views go without listeners or the loop
    // overruns.
    for (int i = 0; i < 9; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields again and fail on
    // clickViews.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mUserIconIv = null;
    target.mItem1 = null;
    target.mItem2 = null;
    target.mItem3 = null;
    target.mItem4 = null;
    target.mItem5 = null;
    target.mItem6 = null;
    target.mItem7 = null;
    target.mItem8 = null;
    target.mSaveTv = null;
    target.mItem7Iv = null;
    // Removes the listeners, which hold the activity through the captured target.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
