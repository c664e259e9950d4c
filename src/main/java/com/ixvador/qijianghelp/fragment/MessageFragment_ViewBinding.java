/*
 * Binds a MessageFragment to its layout. Three count labels and three other rows forward their
 * clicks to clickView. The title bar and the three round count badges are only looked up and
 * stored. Each clickable view is also kept in a field of this binder so that unbind can detach its
 * listener. unbind first nulls the fragment's bound fields and throws if it is called a second
 * time.
 */
package com.ixvador.qijianghelp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings were already released.
   */
  private MessageFragment target;

  /**
   * Held so unbind can remove listeners; tvFans, tvLike and tvReply are also fragment fields,
   * while the three row views further down exist only here.
   */
  private View tvFansView;

  private View tvLikeView;

  private View tvReplyView;

  private View mZhuShouRlView;

  private View mSystemMsgRlView;

  private View mSystemFeedBackView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'clickView'");
    target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    // Debouncing drops further clicks that arrive in quick succession, so one tap triggers
    // clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'clickView'");
    target.tvLike = Utils.castView(view, R.id.tvLike, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReply, "field 'tvReply' and method 'clickView'");
    target.tvReply = Utils.castView(view, R.id.tvReply, "field 'tvReply'", TextView.class);
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tvFansNumber, "field 'tvFansNumber'", QMUIRoundButton.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeNumber, "field 'tvLikeNumber'", QMUIRoundButton.class);
    target.tvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tvReplyNumber, "field 'tvReplyNumber'", QMUIRoundButton.class);
    // mZhuShouRl, mSystemMsgRl and mSystemFeedBack have no field in the fragment; they are looked
    // up only to attach the click handler, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.mZhuShouRl, "method 'clickView'");
    mZhuShouRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSystemMsgRl, "method 'clickView'");
    mSystemMsgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSystemFeedBack, "method 'clickView'");
    mSystemFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFans = null;
    target.tvLike = null;
    target.tvReply = null;
    target.titleBar = null;
    target.tvFansNumber = null;
    target.tvLikeNumber = null;
    target.tvReplyNumber = null;

    // Removing each listener releases the anonymous class that captured the fragment.
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    mZhuShouRlView.setOnClickListener(null);
    mZhuShouRlView = null;
    mSystemMsgRlView.setOnClickListener(null);
    mSystemMsgRlView = null;
    mSystemFeedBackView.setOnClickListener(null);
    mSystemFeedBackView = null;
  }
}
