/*
 * Binds FanActivity's back image, two tab labels and ViewPager from a layout root. Taps on the
 * back image and both tabs go to target.onViewClicked with the tapped view, so the activity can
 * tell the tabs apart by id. The ViewPager is bound as a field only. unbind nulls all four fields
 * and detaches the three listeners, and a repeated call throws.
 */
package com.ixvador.qijianghelp.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class FanActivity_ViewBinding implements Unbinder {
  private FanActivity target;

  private View[] clickViews;

  public FanActivity_ViewBinding(FanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FanActivity_ViewBinding(final FanActivity target, View source) {
    this.target = target;

    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.mAttentionTabTv = Utils.findRequiredViewAsType(source, R.id.mAttentionTabTv, "field 'mAttentionTabTv'", TextView.class);
    target.mFanTabTv = Utils.findRequiredViewAsType(source, R.id.mFanTabTv, "field 'mFanTabTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // One listener instance is shared by the three clickable views.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The order of this array only matters for the loop below, because the listener receives the
    // view itself.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mAttentionTabTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mFanTabTv, "method 'onViewClicked'")
    };
    // The bound of 3 must be kept equal to the array length.
    for (int i = 0; i < 3; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    FanActivity target = this.target;
    // The target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.mAttentionTabTv = null;
    target.mFanTabTv = null;
    target.mViewPager = null;
    // Clears the listeners that hold the target through the shared listener.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
