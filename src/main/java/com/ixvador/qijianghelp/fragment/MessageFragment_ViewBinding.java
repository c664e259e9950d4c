package com.ixvador.qijianghelp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2131298024;

  private View view2131298029;

  private View view2131298040;

  private View view2131297378;

  private View view2131297337;

  private View view2131297335;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'clickView'");
    target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
    view2131298024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'clickView'");
    target.tvLike = Utils.castView(view, R.id.tvLike, "field 'tvLike'", TextView.class);
    view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReply, "field 'tvReply' and method 'clickView'");
    target.tvReply = Utils.castView(view, R.id.tvReply, "field 'tvReply'", TextView.class);
    view2131298040 = view;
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
    view = Utils.findRequiredView(source, R.id.mZhuShouRl, "method 'clickView'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSystemMsgRl, "method 'clickView'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSystemFeedBack, "method 'clickView'");
    view2131297335 = view;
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

    view2131298024.setOnClickListener(null);
    view2131298024 = null;
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131298040.setOnClickListener(null);
    view2131298040 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
