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

  private View mItem1View;

  private View mItem2View;

  private View mItem3View;

  private View mItem4View;

  private View mItem5View;

  private View mItem6View;

  private View mItem7View;

  private View mSaveTvView;

  private View mItem8View;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.mUserIconIv, "field 'mUserIconIv'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.mItem1, "field 'mItem1' and method 'onViewClicked'");
    target.mItem1 = Utils.castView(view, R.id.mItem1, "field 'mItem1'", RelativeLayout.class);
    mItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItem2, "field 'mItem2' and method 'onViewClicked'");
    target.mItem2 = Utils.castView(view, R.id.mItem2, "field 'mItem2'", SelectItemView.class);
    mItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItem3, "field 'mItem3' and method 'onViewClicked'");
    target.mItem3 = Utils.castView(view, R.id.mItem3, "field 'mItem3'", RelativeLayout.class);
    mItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItem4, "field 'mItem4' and method 'onViewClicked'");
    target.mItem4 = Utils.castView(view, R.id.mItem4, "field 'mItem4'", SelectItemView.class);
    mItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItem5, "field 'mItem5' and method 'onViewClicked'");
    target.mItem5 = Utils.castView(view, R.id.mItem5, "field 'mItem5'", SelectItemView.class);
    mItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItem6, "field 'mItem6' and method 'onViewClicked'");
    target.mItem6 = Utils.castView(view, R.id.mItem6, "field 'mItem6'", SelectItemView.class);
    mItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItem7, "field 'mItem7' and method 'onViewClicked'");
    target.mItem7 = Utils.castView(view, R.id.mItem7, "field 'mItem7'", RelativeLayout.class);
    mItem7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItem8, "field 'mItem8' and method 'onViewClicked'");
    target.mItem8 = Utils.castView(view, R.id.mItem8, "field 'mItem8'", SelectItemView.class);
    mItem8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
    mSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItem7Iv = Utils.findRequiredViewAsType(source, R.id.mItem7Iv, "field 'mItem7Iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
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

    mItem1View.setOnClickListener(null);
    mItem1View = null;
    mItem2View.setOnClickListener(null);
    mItem2View = null;
    mItem3View.setOnClickListener(null);
    mItem3View = null;
    mItem4View.setOnClickListener(null);
    mItem4View = null;
    mItem5View.setOnClickListener(null);
    mItem5View = null;
    mItem6View.setOnClickListener(null);
    mItem6View = null;
    mItem7View.setOnClickListener(null);
    mItem7View = null;
    mSaveTvView.setOnClickListener(null);
    mSaveTvView = null;
    mItem8View.setOnClickListener(null);
    mItem8View = null;
  }
}
