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

  private View mItem1View;

  private View mItem2View;

  private View mItem3View;

  private View mItem4View;

  private View mItem5View;

  private View mSaveTvView;

  private View btnAutoLoginView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.mItem1, "field 'mItem1' and method 'onViewClicked'");
    target.mItem1 = Utils.castView(view, R.id.mItem1, "field 'mItem1'", SelectItemView.class);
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
    target.mItem3 = Utils.castView(view, R.id.mItem3, "field 'mItem3'", SelectItemView.class);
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
    view = Utils.findRequiredView(source, R.id.btnAutoLogin, "field 'btnAutoLogin' and method 'onViewClicked'");
    target.btnAutoLogin = Utils.castView(view, R.id.btnAutoLogin, "field 'btnAutoLogin'", QMUICommonListItemView.class);
    btnAutoLoginView = view;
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
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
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
    mSaveTvView.setOnClickListener(null);
    mSaveTvView = null;
    btnAutoLoginView.setOnClickListener(null);
    btnAutoLoginView = null;
  }
}
