/*
 * Connects a LiveFragment to views found under a root view. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also hangs a click listener on each of the
 * three tab rows, and every listener forwards to onViewClicked. unbind reverses this by clearing
 * the fragment's fields and detaching the listeners. It may run only once, because a second call
 * finds the target already null and throws.
 */
package com.ixvador.qijianghelp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null, which is how a repeat unbind is
   * detected.
   */
  private LiveFragment target;

  /**
   * Kept only so unbind can remove the click listener from the mRecommendRl row; mHotRlView and
   * mNearbyRlView serve the same purpose for their rows.
   */
  private View mRecommendRlView;

  private View mHotRlView;

  private View mNearbyRlView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's find calls throw if the id is absent from the layout or the view has the wrong
    // type, naming the quoted field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.startImg = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'startImg'", ImageView.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    // The mRecommendRl row is stored in attention_rl, mHotRl in recommend_rl and mNearbyRl in
    // nearby_rl, with the matching TextViews following the same pairing.
    view = Utils.findRequiredView(source, R.id.mRecommendRl, "field 'attention_rl' and method 'onViewClicked'");
    target.attention_rl = Utils.castView(view, R.id.mRecommendRl, "field 'attention_rl'", RelativeLayout.class);
    mRecommendRlView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attention_tv = Utils.findRequiredViewAsType(source, R.id.mRecommendTv, "field 'attention_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHotRl, "field 'recommend_rl' and method 'onViewClicked'");
    target.recommend_rl = Utils.castView(view, R.id.mHotRl, "field 'recommend_rl'", RelativeLayout.class);
    mHotRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommend_tv = Utils.findRequiredViewAsType(source, R.id.mHotTv, "field 'recommend_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNearbyRl, "field 'nearby_rl' and method 'onViewClicked'");
    target.nearby_rl = Utils.castView(view, R.id.mNearbyRl, "field 'nearby_rl'", RelativeLayout.class);
    mNearbyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nearby_tv = Utils.findRequiredViewAsType(source, R.id.mNearbyTv, "field 'nearby_tv'", TextView.class);
    // The three line views are bound as plain View, so no cast or type check is applied to them.
    target.nearby_v = Utils.findRequiredView(source, R.id.mNearbyLine, "field 'nearby_v'");
    target.attention_v = Utils.findRequiredView(source, R.id.mRecommendLine, "field 'attention_v'");
    target.recommend_v = Utils.findRequiredView(source, R.id.mHotLine, "field 'recommend_v'");
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.mViewPager = null;
    target.startImg = null;
    target.searchImg = null;
    target.attention_rl = null;
    target.attention_tv = null;
    target.recommend_rl = null;
    target.recommend_tv = null;
    target.nearby_rl = null;
    target.nearby_tv = null;
    target.nearby_v = null;
    target.attention_v = null;
    target.recommend_v = null;

    // Detaching each listener drops the anonymous class, which captured the fragment as its final
    // target parameter.
    mRecommendRlView.setOnClickListener(null);
    mRecommendRlView = null;
    mHotRlView.setOnClickListener(null);
    mHotRlView = null;
    mNearbyRlView.setOnClickListener(null);
    mNearbyRlView = null;
  }
}
