/*
 * Wires HomeFragment's fields and click handling to views inside a given root view, and releases
 * them again on unbind. The constructor looks up each required view by id, casting where a
 * concrete type is needed. It sets a debouncing click listener on the three tab rows and on the
 * search icon, and all four forward to onViewClicked. The clicked views are kept in their own
 * fields so unbind can remove their listeners after nulling the fragment's references.
 */
package com.ixvador.qijianghelp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private HomeFragment target;

  private View mRecommendRlView;
  private View mHotRlView;
  private View mNearbyRlView;
  /**
   * The search icon has no field on the fragment; this reference exists only so its listener can
   * be cleared.
   */
  private View ivSearchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the quoted description
    // names the field or method in the error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.mRecommendTv, "field 'mRecommendTv'", TextView.class);
    target.mRecommendLine = Utils.findRequiredView(source, R.id.mRecommendLine, "field 'mRecommendLine'");
    view = Utils.findRequiredView(source, R.id.mRecommendRl, "field 'mRecommendRl' and method 'onViewClicked'");
    target.mRecommendRl = Utils.castView(view, R.id.mRecommendRl, "field 'mRecommendRl'", RelativeLayout.class);
    mRecommendRlView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled, so rapid taps do not run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.mHotTv, "field 'mHotTv'", TextView.class);
    target.mHotLine = Utils.findRequiredView(source, R.id.mHotLine, "field 'mHotLine'");
    view = Utils.findRequiredView(source, R.id.mHotRl, "field 'mHotRl' and method 'onViewClicked'");
    target.mHotRl = Utils.castView(view, R.id.mHotRl, "field 'mHotRl'", RelativeLayout.class);
    mHotRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNearbyTv = Utils.findRequiredViewAsType(source, R.id.mNearbyTv, "field 'mNearbyTv'", TextView.class);
    target.mmNearbyNum = Utils.findRequiredViewAsType(source, R.id.mmNearbyNum, "field 'mmNearbyNum'", TextView.class);
    target.mNearbyLine = Utils.findRequiredView(source, R.id.mNearbyLine, "field 'mNearbyLine'");
    view = Utils.findRequiredView(source, R.id.mNearbyRl, "field 'mNearbyRl' and method 'onViewClicked'");
    target.mNearbyRl = Utils.castView(view, R.id.mNearbyRl, "field 'mNearbyRl'", RelativeLayout.class);
    mNearbyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRecommendTv = null;
    target.mRecommendLine = null;
    target.mRecommendRl = null;
    target.mHotTv = null;
    target.mHotLine = null;
    target.mHotRl = null;
    target.mNearbyTv = null;
    target.mmNearbyNum = null;
    target.mNearbyLine = null;
    target.mNearbyRl = null;

    // Listeners are cleared after the fragment's fields, using the saved views, since the fragment
    // no longer references them.
    mRecommendRlView.setOnClickListener(null);
    mRecommendRlView = null;
    mHotRlView.setOnClickListener(null);
    mHotRlView = null;
    mNearbyRlView.setOnClickListener(null);
    mNearbyRlView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
