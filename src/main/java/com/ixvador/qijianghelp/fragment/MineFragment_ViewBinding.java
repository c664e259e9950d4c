/*
 * Binds MineFragment's views from the fragment's root view and wires its clicks, in ButterKnife's
 * generated style. The constructor assigns 21 view fields on the target by id, throwing if a view
 * is missing or of the wrong type. It then looks up 29 clickable views and gives each the same
 * debouncing listener, which forwards the tapped view to target.onViewClicked. unbind reverses
 * this once: it nulls the fields, removes the listeners and drops its own references. A second
 * call throws.
 */
package com.ixvador.qijianghelp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.DrawableTextView;
import com.ixvador.qijianghelp.view.ViewPagerForScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Keeps every view that got the shared listener, so unbind can remove the listeners without
   * looking the ids up again.
   */
  private View[] clickViews;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is absent. For
    // example, a layout without mTvCity fails at that line, naming field 'mTvCity'.
    target.mWorksTabTv = Utils.findRequiredViewAsType(source, R.id.mWorksTabTv, "field 'mWorksTabTv'", TextView.class);
    target.mCollectTabTv = Utils.findRequiredViewAsType(source, R.id.mCollectTabTv, "field 'mCollectTabTv'", TextView.class);
    target.mLoveTabTv = Utils.findRequiredViewAsType(source, R.id.mLoveTabTv, "field 'mLoveTabTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerForScrollView.class);
    target.mUserInfoLl = Utils.findRequiredViewAsType(source, R.id.mUserInfoLl, "field 'mUserInfoLl'", LinearLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mIvHeader, "field 'mIvHeader'", ImageView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.mTvFollow, "field 'mTvFollow'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.mTvFans, "field 'mTvFans'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.mTvShop, "field 'mTvShop'", TextView.class);
    target.mTvGiveUp = Utils.findRequiredViewAsType(source, R.id.mTvGiveUp, "field 'mTvGiveUp'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.mTvAge, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    target.mQrCodeLl = Utils.findRequiredViewAsType(source, R.id.mQrCodeLl, "field 'mQrCodeLl'", LinearLayout.class);
    target.mSettingIv = Utils.findRequiredViewAsType(source, R.id.mSettingIv, "field 'mSettingIv'", ImageView.class);
    target.mFeedBackLl = Utils.findRequiredViewAsType(source, R.id.mFeedBackLl, "field 'mFeedBackLl'", LinearLayout.class);
    target.mContactUsLl = Utils.findRequiredViewAsType(source, R.id.mContactUsLl, "field 'mContactUsLl'", LinearLayout.class);
    target.mAboutPlatformLl = Utils.findRequiredViewAsType(source, R.id.mAboutPlatformLl, "field 'mAboutPlatformLl'", LinearLayout.class);
    target.icSex = Utils.findRequiredViewAsType(source, R.id.icSex, "field 'icSex'", ImageView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", DrawableTextView.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
    // A single listener serves all the clickable views. The debouncing base drops clicks that come
    // in quick succession and passes the rest to doClick.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the tapped view is passed on, so onViewClicked must tell the 29 sources apart
        // itself.
        target.onViewClicked(p0);
      }
    };
    // Some ids here, such as mSettingIv, mQrCodeLl, mUserInfoLl and shopIcon, are also bound as
    // fields above. They are looked up again only to be put in this click list.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.my_coupon, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.my_collect, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mSettingIv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mQrCodeLl, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mFeedBackLl, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mContactUsLl, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mAboutPlatformLl, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mUserInfoLl, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mWorksTabTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mCollectTabTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLoveTabTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLPay, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLSend, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLReceived, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLComment, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLService, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLGiveUp, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLFans, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLFollow, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mLLShop, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mShoppingCart, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.shopIcon, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.lastest_scan, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.business_allience, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.action_wallet, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.id_validate, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.llRelease, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.llService, "method 'onViewClicked'")
    };
    // The loop bound of 29 must match the number of entries above. Otherwise trailing views go
    // without a listener, or the loop runs past the end of the array.
    for (int i = 0; i < 29; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  /**
   * Must run at most once per binding, typically when the fragment's view is destroyed.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The target field doubles as the bound flag, so a repeated unbind fails loudly instead of
    // silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 21 fields lets the fragment's destroyed view tree be released. Fragment code
    // must not touch these fields after unbind.
    target.mWorksTabTv = null;
    target.mCollectTabTv = null;
    target.mLoveTabTv = null;
    target.mViewPager = null;
    target.mUserInfoLl = null;
    target.mIvHeader = null;
    target.mTvFollow = null;
    target.mTvFans = null;
    target.mTvShop = null;
    target.mTvGiveUp = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.mQrCodeLl = null;
    target.mSettingIv = null;
    target.mFeedBackLl = null;
    target.mContactUsLl = null;
    target.mAboutPlatformLl = null;
    target.icSex = null;
    target.shopIcon = null;
    target.user_id = null;
    // Removing the shared listener stops a late click from reaching a fragment that has already
    // unbound.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
