package com.ixvador.qijianghelp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class SuppleInfoActivity_ViewBinding implements Unbinder {
  private SuppleInfoActivity target;

  private View birthday_selectView;

  private View mApplyNextButtonView;

  public SuppleInfoActivity_ViewBinding(SuppleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuppleInfoActivity_ViewBinding(final SuppleInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.birthday_select, "field 'birthday_et' and method 'onViewClicked'");
    target.birthday_et = Utils.castView(view, R.id.birthday_select, "field 'birthday_et'", EditText.class);
    birthday_selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mApplyNextButton, "field 'next_tv' and method 'onViewClicked'");
    target.next_tv = Utils.castView(view, R.id.mApplyNextButton, "field 'next_tv'", TextView.class);
    mApplyNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuppleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthday_et = null;
    target.next_tv = null;

    birthday_selectView.setOnClickListener(null);
    birthday_selectView = null;
    mApplyNextButtonView.setOnClickListener(null);
    mApplyNextButtonView = null;
  }
}
