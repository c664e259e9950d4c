/*
 * Connects VideoDetailActivity to its layout. It finds the shop view, stores it in the activity's
 * shop field and gives eight views click listeners: one calls clickBack and seven call viewClick.
 * Each wired view is kept in a field so unbind can detach its listener and drop the reference.
 * Lookups use Utils.findRequiredView, so a missing id fails at bind time with the quoted
 * description.
 */
package com.ixvador.qijianghelp.outlink;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Holds the activity only until unbind clears it.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * One field per wired view, kept only so unbind can remove its listener.
   */
  private View shopClick;
  private View backClick;
  private View avatarClick;
  private View likeClick;
  private View chatClick;
  private View invitationClick;
  private View shareClick;
  private View followClick;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'viewClick'");
    target.shop = Utils.castView(view, R.id.shop, "field 'shop'", QMUIRoundLinearLayout.class);
    shopClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so fast double
    // taps reach viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // imBack gets no field on the activity, only a listener that calls clickBack.
    view = Utils.findRequiredView(source, R.id.imBack, "method 'clickBack'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_avatar, "method 'viewClick'");
    avatarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLikeLl, "method 'viewClick'");
    likeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mChatLl, "method 'viewClick'");
    chatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mInvitationLl, "method 'viewClick'");
    invitationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareLl, "method 'viewClick'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_follow, "method 'viewClick'");
    followClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop = null;

    // Removing the listeners stops late clicks from reaching an activity whose bound field has
    // been cleared.
    shopClick.setOnClickListener(null);
    shopClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    avatarClick.setOnClickListener(null);
    avatarClick = null;
    likeClick.setOnClickListener(null);
    likeClick = null;
    chatClick.setOnClickListener(null);
    chatClick = null;
    invitationClick.setOnClickListener(null);
    invitationClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    followClick.setOnClickListener(null);
    followClick = null;
  }
}
